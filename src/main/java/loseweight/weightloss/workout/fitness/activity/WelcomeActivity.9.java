package loseweight.weightloss.workout.fitness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.cylalor.thirtydaylib.activity.GoProActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import app.workout4.LogHelper;
import rating.RatingHelper;
import im.StringDecoder;
import tracking.AppStateTracker;
import app.workout2.CodeLabels;
import app.workout2.IntentHelper;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.UserPrefs;

import java.math.BigDecimal;
import java.util.ArrayList;
import loseweight.weightloss.workout.fitness.views.BMIView;

public class WelcomeActivity extends BaseActivity {

    private float bmiValue;
    private NumberPickerView heightPicker;
    private float targetWeight;
    private float currentWeight;
    private int durationMinutes;
    private int currentPage;
    private int goalLevelIndex;
    private boolean isMetric;
    private boolean goProShown;
    private int unitSystem;
    private boolean hasCustomInput;
    private int currentStep;
    private int animState = -1;
    private View continueView;
    private View bottomBar;
    private View levelOptionFive;
    private View goalContainer;
    private View backButton2;
    private TextView goalTitle;
    private BMIView bmiView;
    private TextView bmiTitleText;
    private TextView bmiValueText;
    private TextView bmiLabelText;
    private View genderContainer;
    private AppCompatTextView genderTextView;
    private View ageContainer;
    private TextView ageLabel;
    private TextView ageTextView;
    private TextView currentWeightTextView;
    private TextView sliderTitleText;
    private TextView bodyLabel;
    private TextView durationTextView;
    private TextView levelTextView;
    private TextView goalTextView;
    private TextView goalAdviceText;
    private View backContainer;
    private String eventName;
    private final int totalSteps;
    private ArrayList<Integer> selectedOptions;

    // Records the current step and opens the page that follows it.
    private void advanceStep(int stepOffset) {
        String start = StringDecoder.decode("", "");
        if (animState == 1) {
            start = StringDecoder.decode("", "");
        } else if (animState == 0) {
            start = StringDecoder.decode("", "");
        }

        String slide = StringDecoder.decode("", "");
        if (stepOffset == 0) {
            slide = StringDecoder.decode("", "");
        } else if (stepOffset == -1) {
            slide = StringDecoder.decode("", "");
        }

        String end = StringDecoder.decode("", "");
        if (stepOffset == 0) {
            end = StringDecoder.decode("", "");
        }

        if (stepOffset == 1) {
            AppStateTracker.tracker.get().resetSession();
        }

        trackStepEvent();

        switch (currentStep) {
            case 1:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showGoalPage();
                break;
            case 2:
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                if (isMetric) {
                    showTip(StringDecoder.decode("", ""));
                    showTip(StringDecoder.decode("", ""));
                    prepareNamePage();
                    showNamePage();
                } else {
                    showTip(StringDecoder.decode("", ""));
                    showGenderPage();
                }
                break;
            case 4:
                RatingHelper.instance.showRatingDialog(this);
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showActivityPage();
                break;
            case 5:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showDietPage();
                break;
            case 6:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showWeightPage();
                break;
            case 7:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showTargetPage();
                break;
            case 8:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showSummaryPage();
                break;
            case 9:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showUnitPage();
                break;
            case 10:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showLanguagePage();
                break;
            case 11:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showReminderPage();
                break;
            case 12:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showPlanPage();
                break;
            case 13:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                if (RemoteConfig.shouldShowNewUserGoal(this)) {
                    showNewUserGoalPage();
                } else {
                    showFinishPage();
                }
                hasCustomInput = RemoteConfig.shouldShowNewUserWelcomeIap(this);
                LogHelper.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + hasCustomInput);
                break;
            case 14:
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                saveSettingsAndGoToMain();
                break;
            case 15:
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showTip(end + StringDecoder.decode("", ""));
                if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && hasCustomInput && !UserPrefs.hasBoughtPro(this)) {
                    CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + StringDecoder.decode("", ""));
                    BigDecimal bgStart = (new BigDecimal(currentWeight)).setScale(1, 4);
                    BigDecimal bgEnd = (new BigDecimal(getTargetWeight(this))).setScale(1, 4);
                    if (!goProShown && !UserPrefs.hasBoughtPro(this)) {
                        goProShown = true;
                        GoProActivity.launch(this, 12, true, animState, 0, StringDecoder.decode("", ""), bgStart.floatValue(), bgEnd.floatValue(), unitSystem, durationMinutes, true, GoProActivity.EntryType.DEFAULT);
                    }
                } else {
                    showTip(StringDecoder.decode("", ""));
                    showStartPage();
                }
                break;
            case 17:
                showTip(end + StringDecoder.decode("", ""));
                hideStepOne();
                showTip(StringDecoder.decode("", ""));
                break;
            case 18:
                showTip(end + StringDecoder.decode("", ""));
                if (stepOffset == 1) {
                    showGenderPage();
                    PrefsStore.INSTANCE.setWelcomeFlag(this, false);
                    showTip(StringDecoder.decode("", ""));
                } else {
                    showHeightPage();
                    showTip(StringDecoder.decode("", ""));
                }
                break;
            case 19:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                showBmiPage();
                break;
            case 20:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                hideHeadingStep();
                break;
            case 21:
                showTip(end + StringDecoder.decode("", ""));
                showTip(StringDecoder.decode("", ""));
                showWaistPage();
                break;
            case 22:
                showTip(end + StringDecoder.decode("", ""));
                showGenderPage();
                showTip(StringDecoder.decode("", ""));
                break;
        }
    }

    private void applyPickerValue() {
        heightPicker.setValue(currentPage);
    }

    static float getTargetWeight(WelcomeActivity welcomeActivity) {
        return welcomeActivity.targetWeight;
    }

    // Records the event for the current step and remembers its name.
    private void recordStepEvent() {
        switch (currentStep) {
            case 4:
                if (isMetric) {
                    AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                    eventName = StringDecoder.decode("", "");
                    return;
                }
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 5:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 6:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 7:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 8:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 9:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 10:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 11:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 12:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 13:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            case 15:
                AppStateTracker.tracker.get().recordEvent(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                return;
            default:
                return;
        }
    }
}
