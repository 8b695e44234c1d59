/*
 * Pause screen offering restart, quit, resume and a come-back-later action, started from a
 * fragment for a result. The request and result codes live in static fields, so finish can pass
 * them to a callback registered in ActivityResultHolder as well as through setResult. The holder's
 * received flag is set on start and cleared on finish. requestCode also survives recreation
 * through the instance-state bundle.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import app.workout2.ActivityResultHolder;
import app.workout2.AppLog;
import app.workout2.DateFormats;
import app.workout2.EventLogger;
import app.workout2.FontCache;
import app.recipes.EdgeToEdgeHelper;
import messaging.EventHub;
import event.ActionBackEvent;
import pageinit.PageInitializer;
import pagesetup.PageSetup;
import im.StringDecoder;

public class PauseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Returns early unless the fragment is attached, because getActivity needs a host. Resetting
     * resultCode to 0 means that leaving by the back key reports 0.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        ActivityResultHolder.INSTANCE.setResultReceived(true);
        Intent starter = new Intent(fragment.getActivity(), PauseActivity.class);
        PauseActivity.requestCode = requestCode;
        PauseActivity.resultCode = 0;
        fragment.startActivityForResult(starter, requestCode);
    }

    /**
     * Static, so the codes are shared by every instance; only requestCode is also written to the
     * bundle.
     */
    private static int requestCode, resultCode;
    private TextView tvRestart;
    private TextView tvQuit;
    private TextView tvResume;
    private TextView tvBack;
    private TextView tvPause;

    @Override
    public void setupListeners() {

    }

    /**
     * Every exit path, including the back key, ends here. The received flag is cleared before the
     * callback runs, and the callback gets the static codes with null data.
     */
    @Override
    public void finish() {
        AppLog.logError(StringDecoder.decode("", ""), getScreenName() + StringDecoder.decode("", ""));
        super.finish();
        ActivityResultHolder.INSTANCE.setResultReceived(false);

        if (ActivityResultHolder.INSTANCE.getCallback() != null) {
            ActivityResultHolder.INSTANCE.getCallback().onActivityResult(requestCode, resultCode, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Restart, quit and resume set 1000, 1001 and 1002 respectively, both through setResult
        // and in the static field that finish reads.
        if (v.getId() == R.id.tv_restart) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            setResult(1000);
            resultCode = 1000;
            finish();
        } else if (v.getId() == R.id.tv_quit) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            setResult(1001);
            resultCode = 1001;
            finish();
        } else if (v.getId() == R.id.tv_resume) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            setResult(1002);
            resultCode = 1002;
            finish();
        } else if (v.getId() == R.id.tv_back) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            EventHub.getInstance().post(new ActionBackEvent(ActionBackEvent.Type.BACK));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.logError(StringDecoder.decode("", ""), getScreenName() + StringDecoder.decode("", ""));
        super.onCreate(savedInstanceState);
        // On recreation, requestCode comes back from the value stored in onSaveInstanceState.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(StringDecoder.decode("", ""));
            AppLog.logError(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }

        PageInitializer.init(this);
        PageSetup.init(this);
    }

    @Override
    protected void onDestroy() {
        AppLog.logError(StringDecoder.decode("", ""), getScreenName() + StringDecoder.decode("", ""));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.logError(StringDecoder.decode("", ""), getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(StringDecoder.decode("", ""), requestCode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLog.logError(StringDecoder.decode("", ""), getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    public void setupData() {
        EdgeToEdgeHelper.enableEdgeToEdge(this, false, false, true);
        tvRestart = findViewById(R.id.tv_restart);
        tvQuit = findViewById(R.id.tv_quit);
        tvResume = findViewById(R.id.tv_resume);
        tvBack = findViewById(R.id.tv_back);
        tvPause = findViewById(R.id.tv_pause);
        Typeface mRobotoMedium = FontCache.getInstance().getAssetFontI(this);
        tvPause.setTypeface(mRobotoMedium);
        tvRestart.setTypeface(mRobotoMedium);
        tvQuit.setTypeface(mRobotoMedium);
        tvResume.setTypeface(mRobotoMedium);
        tvBack.setTypeface(FontCache.getInstance().getAssetFontJ2(this));
        // The localized string is wrapped in a fixed prefix and suffix and parsed as HTML.
        tvBack.setText(Html.fromHtml(StringDecoder.decode("", "") + getString(R.string.come_back_in_30_min) + StringDecoder.decode("", "")));
    }

    @Override
    public int getLayoutId() {
        // Right-to-left locales get a separate layout, which must define the same view ids that
        // setupData looks up.
        if (DateFormats.isRtl()) {
            return R.layout.activity_pause_rtl;
        }
        return R.layout.activity_pause;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        // Runs setupData here so the views exist before the listeners are attached.
        setupData();
        tvRestart.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
        tvResume.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

}
