/*
 * Shows a screen of three feedback choices and an underlined text link, started for result by
 * launch with a record id and three indices. setupData binds the views and sets the bold typeface,
 * setupViews reads the intent extras and makes this activity the click listener, and onClick
 * reports which view was tapped along with a label built from the id and indices. Every exit path
 * in this class, including the back icon and the back key, goes through finishWithResult, so the
 * caller sees result code 9980 for request 9980.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import app.recipes.EdgeToEdgeHelper;
import common.ErrorReporter;
import common.FontManager;
import common.StatusBarStyler;
import common.TraceLogger;
import im.StringDecoder;
import activityhelper.ActivityHelper;
import activitytracker.ActivityTracker;

public class DisLikeFeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by launch and read back in setupViews; both sides must use the
     * same decoded value.
     */
    private static final String EXTRA_KEY_ID = StringDecoder.decode("", "");
    private static final String EXTRA_KEY_FIRST_INDEX = StringDecoder.decode("", "");
    private static final String EXTRA_KEY_SECOND_INDEX = StringDecoder.decode("", "");
    private static final String EXTRA_KEY_THIRD_INDEX = StringDecoder.decode("", "");

    /**
     * Copied from the intent in setupViews; each is -1 when its extra is absent.
     */
    private long recordId;
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;

    private ImageView backIv;
    private LinearLayout feedbackLl1;
    private LinearLayout feedbackLl2;
    private LinearLayout feedbackLl3;
    private TextView feedbackTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dis_like_feedback;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    public static void launch(Activity activity, long recordId, int firstIndex,
                              int secondIndex, int thirdIndex) {
        // A null caller is ignored and nothing is started.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DisLikeFeedbackActivity.class);
        intent.putExtra(EXTRA_KEY_ID, recordId);
        intent.putExtra(EXTRA_KEY_FIRST_INDEX, firstIndex);
        intent.putExtra(EXTRA_KEY_SECOND_INDEX, secondIndex);
        intent.putExtra(EXTRA_KEY_THIRD_INDEX, thirdIndex);
        // Request code 9980 equals the result code set in finishWithResult, so the caller can
        // match both against the same number.
        activity.startActivityForResult(intent, 9980);
        // The slide-in from the bottom pairs with slide_out_bottom in finishWithResult.
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override
    public void setupViews() {
        // With the -1 defaults, a missing extra shows up as -1 in the label built in onClick.
        recordId = getIntent().getLongExtra(EXTRA_KEY_ID, -1L);
        firstIndex = getIntent().getIntExtra(EXTRA_KEY_FIRST_INDEX, -1);
        secondIndex = getIntent().getIntExtra(EXTRA_KEY_SECOND_INDEX, -1);
        thirdIndex = getIntent().getIntExtra(EXTRA_KEY_THIRD_INDEX, -1);

        // These fields are assigned in setupData, which has to run before this method.
        backIv.setOnClickListener(this);
        feedbackLl1.setOnClickListener(this);
        feedbackLl2.setOnClickListener(this);
        feedbackLl3.setOnClickListener(this);
        feedbackTv.setOnClickListener(this);

        // Sets the underline flag on the paint so the link text is drawn underlined.
        feedbackTv.getPaint().setUnderlineText(true);
        ActivityHelper.apply(this);
        ActivityTracker.track(this);
    }

    @Override
    public void setupData() {
        EdgeToEdgeHelper.enableEdgeToEdge(this, false, false, true);
        backIv = findViewById(R.id.back_iv);
        feedbackLl1 = findViewById(R.id.feedback_ll_1);
        feedbackLl2 = findViewById(R.id.feedback_ll_2);
        feedbackLl3 = findViewById(R.id.feedback_ll_3);
        feedbackTv = findViewById(R.id.feedback_tv);
        TextView titleTv = findViewById(R.id.title_tv);
        TextView feedbackTv1 = findViewById(R.id.feedback_tv_1);
        TextView feedbackTv2 = findViewById(R.id.feedback_tv_2);
        TextView feedbackTv3 = findViewById(R.id.feedback_tv_3);

        // The title, the three choice labels and the link all share one bold typeface.
        Typeface typeface = FontManager.getInstance().getBoldTypeface(this);
        titleTv.setTypeface(typeface);
        feedbackTv1.setTypeface(typeface);
        feedbackTv2.setTypeface(typeface);
        feedbackTv3.setTypeface(typeface);
        feedbackTv.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        // Label of the record id and the three indices joined by decoded separators; for recordId
        // 12 and indices 0, 1, 2 it is 12, separator, 0, separator, 1, separator, 2. Each branch
        // except the link appends its own suffix before reporting.
        String extra = recordId + StringDecoder.decode("", "") + firstIndex + StringDecoder.decode("", "") + secondIndex + StringDecoder.decode("", "") + thirdIndex;

        int id = v.getId();
        if (id == R.id.back_iv) {
            ErrorReporter.report(this, StringDecoder.decode("", ""), extra + StringDecoder.decode("", ""));
            finishWithResult();
        } else if (id == R.id.feedback_ll_1) {
            ErrorReporter.report(this, StringDecoder.decode("", ""), extra + StringDecoder.decode("", ""));
            finishWithResult();
        } else if (id == R.id.feedback_ll_2) {
            ErrorReporter.report(this, StringDecoder.decode("", ""), extra + StringDecoder.decode("", ""));
            finishWithResult();
        } else if (id == R.id.feedback_ll_3) {
            ErrorReporter.report(this, StringDecoder.decode("", ""), extra + StringDecoder.decode("", ""));
            finishWithResult();
        } else if (id == R.id.feedback_tv) {
            // The link branch reports the bare label, logs it, and delays finishing by 700 ms
            // instead of closing at once; the Runnable is posted through the tapped view.
            ErrorReporter.report(this, StringDecoder.decode("", ""), extra);
            TraceLogger.logMessage(this, StringDecoder.decode("", "") + extra + StringDecoder.decode("", ""), "");
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithResult();
                }
            }, 700);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void finishWithResult() {
        // The result code is 9980, not RESULT_OK; the exit animation is applied after finish so
        // the screen slides out toward the bottom.
        setResult(9980);
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run and the
        // 9980 result is still set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupListeners() {
        StatusBarStyler.applyStyle(this, false);
    }
}
