/*
 * Shows a rating panel for a finished session: five toggle tags, a free-text box and a submit
 * button that sends the text plus the tag choices once and then turns into a close button.
 * setupData binds the views and resets the tag array, setupViews wires the click handlers, and the
 * shared submitState field ties the submit click, onResume and saved-state handling together. The
 * done view (hidden send group, visible done group, played animation) is applied only in onResume,
 * once submitState is 1.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import g8.LocaleManager;
import gi.ClickListener;
import im.StringDecoder;
import ads.AdsHelper;

import app.recipes.EdgeToEdgeHelper;
import app.workout2.FeedbackUtils;
import util.ErrorReporter;
import utils.StatusBarStyler;

public class ResultJudgeActivity extends BaseActivity {

    /**
     * Intent extra key shared by start, which writes the session time, and setupViews, which reads
     * it back into resultId.
     */
    private static final String EXTRA_SESSION_TIME = StringDecoder.decode("", "");
    /**
     * Session time from the launching intent, or -1 when the extra is absent; it is used in the
     * submit payload and in every log call.
     */
    private long resultId;
    /**
     * One flag per rate tag, by index 0 to 4 for rateTag1 to rateTag5, where 1 means selected and
     * 0 means not; allocated in setupData, so the handlers read it only after that has run.
     */
    private int[] selectedTags;
    private TextView submitButton;
    private Group groupSend;
    private Group groupDone;
    private LottieAnimationView doneAnimation;
    private TextView rateTag1;
    private TextView rateTag2;
    private TextView rateTag3;
    private TextView rateTag4;
    private TextView rateTag5;
    private EditText feedbackInput;

    /**
     * 0 until the first submit click, then 1; while it is 1, the next click closes the screen and
     * onResume shows the done view.
     */
    private int submitState = 0;

    public static void start(Activity activity, long sessionTime ) {
        Intent intent = new Intent(activity, ResultJudgeActivity.class);
        intent.putExtra(EXTRA_SESSION_TIME, sessionTime);
        activity.startActivity(intent);
        // Passing zero to both arguments turns off the default activity transition, leaving the
        // slide-in started in setupData as the only entrance effect.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_judge;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupListeners() {
        StatusBarStyler.setTransparentStatusBar(this, false);
    }

    @Override
    public void setupViews() {
        AdsHelper.init(this);
        // Reads the extra with a long default, matching the long that start stores under the same
        // key.
        resultId = getIntent().getLongExtra(EXTRA_SESSION_TIME, -1L);
        isWideScreen = false;
        // Dereferences views assigned in setupData, so that method must have run before this one
        // or these calls fail on null.
        submitButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                if (submitState == 0) {
                    submitState = 1;
                    // The payload is resultId, a decoded separator, then the five flags
                    // concatenated, e.g. tags 1 and 3 selected gives resultId, separator, "10100";
                    // feedbackInput and selectedTags come from setupData.
                    FeedbackUtils.showFeedbackWithTitle(ResultJudgeActivity.this, feedbackInput.getText().toString(), resultId+StringDecoder.decode("", "")+selectedTags[0]+selectedTags[1]+selectedTags[2]+selectedTags[3]+selectedTags[4]);
                    ErrorReporter.logAndNotify(ResultJudgeActivity.this, StringDecoder.decode("", ""), String.valueOf(resultId));
                } else {
                    // Reached on any click after the first, so a second tap closes the screen
                    // instead of sending again.
                    finish();
                }
            }
        });
        rateTag1.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag and swaps text colour and background between the unselected and
                // selected looks; a log call is made only when the tag goes from unselected to
                // selected.
                if (selectedTags[0] == 1) {
                    selectedTags[0] = 0;
                    rateTag1.setTextColor(Color.GRAY);
                    rateTag1.setBackgroundResource(R.drawable.shape_bg_result_rate_tag);
                } else {
                    ErrorReporter.logAndNotify(ResultJudgeActivity.this, StringDecoder.decode("", ""), resultId +  StringDecoder.decode("", ""));
                    selectedTags[0] = 1;
                    rateTag1.setTextColor(Color.parseColor("#363636"));
                    rateTag1.setBackgroundResource(R.drawable.shape_bg_unit_select);
                }
            }
        });
        // Same toggle as rateTag1, using flag index 1; the three handlers below use indexes 2, 3
        // and 4.
        rateTag2.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedTags[1] == 1) {
                    selectedTags[1] = 0;
                    rateTag2.setTextColor(Color.GRAY);
                    rateTag2.setBackgroundResource(R.drawable.shape_bg_result_rate_tag);
                } else {
                    ErrorReporter.logAndNotify(ResultJudgeActivity.this, StringDecoder.decode("", ""), resultId +  StringDecoder.decode("", ""));
                    selectedTags[1] = 1;
                    rateTag2.setTextColor(Color.parseColor("#363636"));
                    rateTag2.setBackgroundResource(R.drawable.shape_bg_unit_select);
                }
            }
        });
        rateTag3.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedTags[2] == 1) {
                    selectedTags[2] = 0;
                    rateTag3.setTextColor(Color.GRAY);
                    rateTag3.setBackgroundResource(R.drawable.shape_bg_result_rate_tag);
                } else {
                    ErrorReporter.logAndNotify(ResultJudgeActivity.this, StringDecoder.decode("", ""), resultId +  StringDecoder.decode("", ""));
                    selectedTags[2] = 1;
                    rateTag3.setTextColor(Color.parseColor("#363636"));
                    rateTag3.setBackgroundResource(R.drawable.shape_bg_unit_select);
                }
            }
        });
        rateTag4.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedTags[3] == 1) {
                    selectedTags[3] = 0;
                    rateTag4.setTextColor(Color.GRAY);
                    rateTag4.setBackgroundResource(R.drawable.shape_bg_result_rate_tag);
                } else {
                    ErrorReporter.logAndNotify(ResultJudgeActivity.this, StringDecoder.decode("", ""), resultId +  StringDecoder.decode("", ""));
                    selectedTags[3] = 1;
                    rateTag4.setTextColor(Color.parseColor("#363636"));
                    rateTag4.setBackgroundResource(R.drawable.shape_bg_unit_select);
                }
            }
        });
        rateTag5.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedTags[4] == 1) {
                    selectedTags[4] = 0;
                    rateTag5.setTextColor(Color.GRAY);
                    rateTag5.setBackgroundResource(R.drawable.shape_bg_result_rate_tag);
                } else {
                    ErrorReporter.logAndNotify(ResultJudgeActivity.this, StringDecoder.decode("", ""), resultId +  StringDecoder.decode("", ""));
                    selectedTags[4] = 1;
                    rateTag5.setTextColor(Color.parseColor("#363636"));
                    rateTag5.setBackgroundResource(R.drawable.shape_bg_unit_select);
                }
            }
        });
    }

    @Override
    public void setupData() {
        EdgeToEdgeHelper.enableEdgeToEdge(this, false, false, true);
        // Taps on the v_space view close the screen without sending anything.
        findViewById(R.id.v_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        groupSend =  findViewById(R.id.group_send);
        groupDone =  findViewById(R.id.group_done);
        submitButton = findViewById(R.id.tv_button);
        rateTag1 = findViewById(R.id.tv_tag1);
        rateTag2 = findViewById(R.id.tv_tag2);
        rateTag3 = findViewById(R.id.tv_tag3);
        // Lower-cased language code of the current locale; for either of the two matched
        // languages, rateTag3 gets two lines at most.
        String lang = LocaleManager.LocaleConfig.getLocale().getLanguage().toLowerCase();
        if(lang.equals(StringDecoder.decode("", ""))|| lang.equals(StringDecoder.decode("", ""))){
            rateTag3.setMaxLines(2);
        }
        rateTag4 = findViewById(R.id.tv_tag4);
        rateTag5 = findViewById(R.id.tv_tag5);
        feedbackInput = findViewById(R.id.et_feedback);
        doneAnimation = findViewById(R.id.lottie_view);
        // Puts focus on the text box as soon as the panel opens.
        feedbackInput.requestFocus();
        // Clears all five tag flags each time setupData runs, so earlier tag choices are not
        // restored.
        selectedTags = new int[]{0,0,0,0,0};
        Animation slideInBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        // Slides the cl_bg panel in from the bottom.
        findViewById(R.id.cl_bg).startAnimation(slideInBottomAnimation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switches to the done view whenever the activity resumes after a submit, including after
        // recreation with a restored state of 1.
        if(submitState == 1){
            submitButton.setText(getString(R.string.recipes_done));
            groupSend.setVisibility(View.GONE);
            groupDone.setVisibility(View.VISIBLE);
            doneAnimation.playAnimation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Saves submitState so that a recreated screen stays in the sent state rather than
        // offering to send again.
        state.putInt(StringDecoder.decode("", ""), submitState);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores submitState before super.onCreate runs, so it is already set when onResume
        // later checks it.
        if (savedInstanceState != null) {
            submitState = savedInstanceState.getInt(StringDecoder.decode("", ""));
        }
        super.onCreate(savedInstanceState);
    }
}
