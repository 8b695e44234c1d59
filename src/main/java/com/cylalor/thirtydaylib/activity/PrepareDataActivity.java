/*
 * Shows a download progress screen and reports back to the caller when the shared AppCollector
 * finishes. ensureDataReady decides whether a plan needs this screen. setupViews binds the
 * collector callback, whose progress, success and failure drive the views, and onDestroy releases
 * it. Only success sets RESULT_OK; failure and the close button just finish, so the caller gets
 * the default canceled result.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.RoundProgressBar;

import app.rates.WorkoutPlanUtils;
import boot.Bootstrap;
import download.AppCollector;
import download.NetworkUtil;
import events.DownloadFinishedEvent;
import org.greenrobot.eventbus.EventBus;
import init.AppInitializer;

public class PrepareDataActivity extends BaseActivity {
    private FrameLayout successLayer;
    private RoundProgressBar progressBar;
    private TextView messageText;
    private ImageView closeButton;

    /**
     * Returns true when the caller may go ahead. For plan 1 or a user plan, that is only when the
     * network is connected; for every other plan it is always. When plan 1 or a user plan is
     * offline, it starts this screen for requestCode and returns false, so the caller waits for
     * onActivityResult.
     */
    public static boolean ensureDataReady(Activity activity, int planId, int requestCode) {
        if (planId == 1 || WorkoutPlanUtils.isUserPlanId(planId)) {
            if (NetworkUtil.isConnected(activity)) {
                return true;
            }
            Intent intent = new Intent(activity, PrepareDataActivity.class);
            activity.startActivityForResult(intent, requestCode);
            return false;
        }
        return true;
    }

    private void showNetworkError() {
        Toast.makeText(this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showSuccessAndFinish() {
        progressBar.setVisibility(View.INVISIBLE);
        successLayer.setVisibility(View.VISIBLE);
        messageText.setText(getString(R.string.download_successfully));
        // Keeps the success message visible for one second, then posts DownloadFinishedEvent, sets
        // RESULT_OK and closes. Any exception in that step is caught and printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    EventBus.getDefault().post(new DownloadFinishedEvent());
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the collector that setupViews bound.
        AppCollector.getInstance().release();
    }

    @Override
    public void setupData() {
        successLayer = findViewById(R.id.ly_success);
        messageText = findViewById(R.id.tv_text);
        progressBar = findViewById(R.id.progressbar);
        closeButton = findViewById(R.id.iv_close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_data;
    }

    @Override
    public String getScreenName() {
        return "PrepareDataActivity";
    }

    @Override
    public void setupViews() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity binds itself to the collector before the two init calls below run.
        AppCollector.getInstance().bind(this).setCallback(new AppCollector.DownloadCallback() {
            @Override
            public void onFailed() {
                showNetworkError();
            }

            @Override
            public void onSucceeded() {
                showSuccessAndFinish();
            }

            @Override
            public void onProgress(int percent) {
                if (progressBar != null) {
                    // The reported percent goes straight to the round bar.
                    progressBar.setProgress(percent);
                }
            }
        });
        AppInitializer.init(this);
        Bootstrap.init(this);
    }
}
