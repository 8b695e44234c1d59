/*
 * Shows a screen of four choices and a feedback link, started for result through start. Each
 * choice reports a label, an extra event when the source is positive, stores a result code from
 * 300 to 303 and finishes with it; the link only reports and logs and leaves the screen open. The
 * request code lives in a static field set by start and restored from saved state. finish clears
 * the active flag on SavedStateHolder and forwards the request and result codes to its callback
 * when one is set, alongside the normal activity result.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import app.recipes.EdgeToEdgeHelper;
import app.workout2.DateFormats;
import common.ErrorReporter;
import common.FontManager;
import common.SavedStateHolder;
import common.StatusBarStyler;
import common.TraceLogger;
import common.UiPrefs;
import im.StringDecoder;
import activityinit.ActivityInitUtil;
import activitylifecycle.ActivityLifecycleHelper;

public class ExitActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance; written by start and by onCreate on restore, read
     * by finish and saved in onSaveInstanceState.
     */
    private static int requestCode = 0;

    /**
     * Read from the intent in onCreate, 0 when missing; only values above 0 trigger the extra
     * report in each handler.
     */
    private int sourceValue = 0; //起源埋点
    /**
     * Stays 0 until a choice sets 300, 301, 302 or 303.
     */
    private int resultCode = 0;

    public static void start(Activity activity, int source, int requestCode) {
        // Marks the screen active before it launches; finish clears the flag again.
        SavedStateHolder.INSTANCE.setActive(true);
        ExitActivity.requestCode = requestCode;
        Intent intent = new Intent(activity, ExitActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // The flag is cleared after super.finish, and the callback receives null data because no
        // Intent is built.
        super.finish();
        SavedStateHolder.INSTANCE.setActive(false);

        if (SavedStateHolder.INSTANCE.getCallback() != null) {
            SavedStateHolder.INSTANCE.getCallback().onActivityResult(requestCode, resultCode, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated instance restores the code; on first creation the value stored by start
        // is kept.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(StringDecoder.decode("", ""));
        }

        sourceValue = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        ActivityInitUtil.init(this);
        ActivityLifecycleHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same decoded key that onCreate reads, so the static value survives
        // recreation.
        outState.putInt(StringDecoder.decode("", ""), requestCode);
    }

    @Override
    public void setupData() {
        EdgeToEdgeHelper.setLightStatusBar(getWindow(), true);
    }

    @Override
    public int getLayoutId() {
        // Picks the mirrored layout when DateFormats.isRtl reports right-to-left.
        if (DateFormats.isRtl()) {
            return R.layout.activity_exit_rtl;
        } else {
            return R.layout.activity_exit;
        }
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        // 0xff1e222e is an opaque ARGB color, the alpha byte being ff.
        StatusBarStyler.setColor(this, 0xff1e222e, false); //点击退出布局的状态栏颜色
        StatusBarStyler.setLightMode(false, this);

        TextView tvPause = findViewById(R.id.tv_pause);
        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tvTakeALook = findViewById(R.id.tv_take_a_look);
        TextView tvTooHard = findViewById(R.id.tv_too_hard);
        TextView tvDontKnow = findViewById(R.id.tv_dont_know_how_to_do);
        TextView tvQuit = findViewById(R.id.tv_quit);
        TextView tvFeedback = findViewById(R.id.tv_feedback);

        Typeface typefaceBold = FontManager.getInstance().getBoldTypeface(this);
        tvPause.setTypeface(typefaceBold);
        tvTakeALook.setTypeface(typefaceBold);
        tvTooHard.setTypeface(typefaceBold);
        tvDontKnow.setTypeface(typefaceBold);

        Typeface typefaceNormal = FontManager.getInstance().getRegularTypeface(this);
        tvTip.setTypeface(typefaceNormal);
        tvQuit.setTypeface(typefaceNormal);
        tvFeedback.setTypeface(typefaceNormal);

        // The link text is parsed as HTML built from the rp_feedback string wrapped in decoded
        // pieces.
        tvFeedback.setText(Html.fromHtml(StringDecoder.decode("", "") + getString(R.string.rp_feedback) + StringDecoder.decode("", "")));

        findViewById(R.id.tv_take_a_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice handler follows this pattern: a report whose label comes from
                // ErrorReporter.buildLabel and the current UiPrefs value plus a suffix, an extra
                // report of the source when it is positive, then its result code and
                // finishWithResult.
                ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), ErrorReporter.buildLabel(ExitActivity.this, UiPrefs.getCurrent(ExitActivity.this)) + StringDecoder.decode("", ""));
                if (sourceValue > 0) {
                    ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + sourceValue);
                }
                // 301 for this choice; the others use 302, 303 and 300.
                resultCode = 301;
                finishWithResult();
            }
        });

        findViewById(R.id.tv_too_hard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), ErrorReporter.buildLabel(ExitActivity.this, UiPrefs.getCurrent(ExitActivity.this)) + StringDecoder.decode("", ""));
                if (sourceValue > 0) {
                    ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + sourceValue);
                }
                resultCode = 302;
                finishWithResult();
            }
        });

        findViewById(R.id.tv_dont_know_how_to_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), ErrorReporter.buildLabel(ExitActivity.this, UiPrefs.getCurrent(ExitActivity.this)) + StringDecoder.decode("", ""));
                if (sourceValue > 0) {
                    ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + sourceValue);
                }
                resultCode = 303;
                finishWithResult();
            }
        });

        findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), ErrorReporter.buildLabel(ExitActivity.this, UiPrefs.getCurrent(ExitActivity.this)) + StringDecoder.decode("", ""));
                if (sourceValue > 0) {
                    ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + sourceValue);
                }
                resultCode = 300;
                finishWithResult();
            }
        });

        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), ErrorReporter.buildLabel(ExitActivity.this, UiPrefs.getCurrent(ExitActivity.this)) + StringDecoder.decode("", ""));
                if (sourceValue > 0) {
                    ErrorReporter.report(ExitActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + sourceValue);
                }
                // No finish here, so the screen stays open after the link is tapped.
                TraceLogger.log(ExitActivity.this, "");
            }
        });
        // The back icon calls finish directly and skips setResult, so the activity keeps its
        // default result and the callback gets the current resultCode, 0 unless a choice already
        // set it.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void finishWithResult() {
        // setResult runs before finish so the code is set before the activity closes; finish then
        // also passes the same code to the callback.
        setResult(resultCode);
        finish();
    }

    @Override
    public void setupListeners() {
    }
}
