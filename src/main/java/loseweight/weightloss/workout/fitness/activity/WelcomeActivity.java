package loseweight.weightloss.workout.fitness.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import app.widget.AnimatedProgressBar;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ScrollViewPager;

import app.workout2.ScreenUtils;
import im.StringDecoder;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.adapters.LevelPagerAdapter;
import loseweight.weightloss.workout.fitness.views.AutoScrollImageView;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.FillingConstrainLayout;
import loseweight.weightloss.workout.fitness.views.RulerView;
import app.workout2.CodeLabels;
import app.workout4.DebugLog;

/**
 * 欢迎页面Activity
 */
public class WelcomeActivity extends BaseActivity {
    private View introPanel;
    private TextView introTitle;
    private TextView introSubtitle;
    private View headerPanel;
    private TextView hintText;
    private TextView headerTitle;
    private View stepTwoPage;
    private TextView headerSubtitle;
    private TextView planTitle;
    private AutoScrollImageView leftScrollImage;
    private View stepFivePage;
    private View planPanel;
    private TextView planSubtitle;
    private AutoScrollImageView middleScrollImage;
    private ImageView bodyShapeImage;
    private View pickerPanel;
    private TextView planDescription;
    private AutoScrollImageView rightScrollImage;
    private TextView goalTitle;
    private int pickerOffset;
    private View goalPanel;
    private TextView goalSubtitle;
    private TextView goalDescription;
    private View pickerContainer;
    private View reminderPanel;
    private TextView reminderTitle;
    private int pickerIndex;
    private AppCompatTextView reminderText;
    private TextView reminderSubtitle;
    private View stepSixPage;
    private ImageView pickerIcon;
    private View resultPanel;
    private ScrollViewPager firstPager;
    private RulerView heightRuler;
    private View stepFifteenSummaryPage;
    private LevelPagerAdapter firstPagerAdapter;
    private int heightUnit;
    private TextView summaryTitle;
    private TextView resultTitle;
    private SeekBar firstSeekBar;
    private float height;
    private TextView summaryCurrentWeight;
    private TextView resultSubtitle;
    private View rootPanel;
    private int firstPagerIndex;
    private View stepTwelvePage;
    private TextView summaryTargetWeight;
    private View stepNineteenPage;
    private View toolbarPanel;
    private View stepSevenPage;
    private TextView toolbarTitle;
    private View summaryContent;
    private TextView resultDescription;
    private AnimatedProgressBar progressBar;
    private ScrollViewPager secondPager;
    private TextView stepLabel;
    private View backButton;
    private TextView resultHint;
    private View skipButton;
    private LevelPagerAdapter secondPagerAdapter;
    private TextView infoText;
    private TextView skipText;
    private TextView resultValue;
    private TextView nextButtonText;
    private SeekBar secondSeekBar;
    private TextView bmiTitle;
    private TextView bmiSubtitle;
    private TextView resultUnit;
    private View stepOnePage;
    private int secondPagerIndex;
    private RulerView weightRuler;
    private View bmiPanel;
    private TextView resultText;
    private FillingConstrainLayout fillingLayout;
    private View stepEightPage;
    private TextView bmiValueText;
    private TextView bmiCategoryText;
    private RulerView measurementRuler;
    private ImageView levelBackgroundImage;
    private BMIView bmiView;
    private AppCompatTextView bmiTip;
    private ImageView measurementIcon;
    private ImageView backIcon;
    private ImageView levelImageOne;
    private ImageView levelImageTwo;
    private AppCompatTextView weightTip;
    private TextView weightTitle;
    private View stepTwentyPage;
    private ImageView skipIcon;
    private int weightUnit;
    private TextView weightSubtitle;
    private View weightPanel;
    private ImageView levelImageThree;
    private float currentWeight;
    private int weightStep;
    private EditText customInput;
    private View targetPanel;
    private ImageView levelImageFour;
    private float measurement;
    private NestedScrollView scrollView;
    private ImageView targetIcon;
    private ImageView levelImageFive;
    private View stepThirteenPage;
    private ImageView customInputIcon;
    private ImageView weightIcon;
    private View activityPanel;
    private TextView targetTitle;
    private ImageView customInputHint;
    private TextView activityTitle;
    private ImageView activityIcon;
    private TextView targetSubtitle;
    private ImageView optionCheckOne;
    private TextView activitySubtitle;
    private TextView activityDescription;
    private TextView targetWeightTitle;
    private ImageView optionCheckTwo;
    private View dietPanel;
    private View sleepPanel;
    private TextView targetWeightSubtitle;
    private ImageView optionCheckThree;
    private View waterPanel;
    private ImageView sleepIcon;
    private RulerView targetWeightRuler;
    private ImageView optionCheckFour;
    private TextView sleepTitle;
    private TextView targetWeightValue;
    private ImageView optionCheckFive;
    private View focusPanel;
    private BMIView targetBmiView;
    private View optionOne;
    private ImageView focusIcon;
    private AppCompatTextView targetBmiTip;
    private View optionTwo;
    private TextView focusTitle;
    private TextView targetBmiTitle;
    private View optionThree;
    private View timePanel;
    private ImageView targetBmiIcon;
    private View optionFour;
    private ImageView timeIcon;
    private TextView targetBmiText;
    private View optionFive;
    private TextView timeTitle;
    private ImageView targetArrowIcon;
    private View optionSix;
    private View levelPanel;
    private float targetWeight;
    private View stepTwentyTwoPage;
    private ImageView levelIcon;
    private View stepFourteenPage;
    private ImageView reasonCheckOne;
    private TextView levelTitle;
    private TextView planText;
    private ImageView reasonCheckTwo;
    private TextView planDurationText;
    private ImageView reasonCheckThree;
    private LinearLayout focusRowOne;
    private TextView planStartText;
    private ImageView reasonCheckFour;
    private LinearLayout focusRowTwo;
    private TextView planEndText;
    private ImageView reasonCheckFive;
    private View stepSeventeenPage;
    private LinearLayout focusRowThree;
    private TextView planWeightText;
    private AppCompatTextView planTip;
    private LinearLayout focusRowFour;
    private TextView planGoalText;
    private View genderPanel;
    private LinearLayout focusRowFive;
    private TextView planWeekText;
    private View maleOption;
    private View stepNinePage;
    private TextView planDayText;
    private boolean initialized;
    private boolean pagerSyncing;
    private View femaleOption;
    private View stepTenPage;
    private TextView finishTitle;
    private View ageOption;
    private NumberPickerView birthYearPicker;
    private View agePanel;
    private View stepFifteenPage;
    private boolean firstStepBackEnabled;
    private View stepElevenPage;
    private TextView currentWeightText;
    private View stepFourPage;
    private TextView finishSubtitle;
    private TextView targetWeightText;
    private Rect tempRect = new Rect();
    private int gender = -1;
    private final float firstMaxScaleX;
    private final float firstMaxScaleY;
    private final float firstMinScaleX;
    private final float firstMinScaleY;
    private float firstTranslationX;
    private float firstTranslationY;
    private final float secondMaxScaleX;
    private final float secondMaxScaleY;
    private final float secondMinScaleX;
    private final float secondMinScaleY;
    private float secondTranslationX;
    private float secondTranslationY;
    private int activityLevel;
    private int bodyShapeOption;
    private int selectedOption;
    private ArrayList<Integer> selectedItems;
    private int birthYear;
    private ArrayList<Integer> otherSelectedItems;
    private int selectedLevel;
    private final int stepOne;
    private final int stepTwo;
    private final int stepFour;
    private final int stepFive;
    private final int stepSix;
    private final int stepSeven;
    private final int stepEight;
    private final int stepNine;
    private final int stepTen;
    private final int stepEleven;
    private final int stepTwelve;
    private final int stepThirteen;
    private final int stepFourteen;
    private final int stepFifteen;
    private final int stepSeventeen;
    private final int stepEighteen;
    private final int stepNineteen;
    private final int stepTwenty;
    private final int stepTwentyOne;
    private final int stepTwentyTwo;
    private final String checkedDescription;
    private final String uncheckedDescription;
    private int currentStep;
    private int lastStep;
    private float progressFraction;
    private String entrySource;
    private boolean hasScrolled;
    private boolean hasAnimated;
    private int selectedChoice;
    private ArrayList<Integer> checkedOptions;
    private int scrollOffset;
    private boolean keyboardVisible;
    private boolean genderChangePending;

    public WelcomeActivity() {
        firstMaxScaleX = 1.2195122F;
        firstMaxScaleY = 1.2156863F;
        firstMinScaleX = 1.0F;
        firstMinScaleY = 1.0F;
        firstTranslationX = 0.0F;
        firstTranslationY = 0.0F;
        secondMaxScaleX = 1.2195122F;
        secondMaxScaleY = 1.2156863F;
        secondMinScaleX = 1.0F;
        secondMinScaleY = 1.0F;
        secondTranslationX = 0.0F;
        secondTranslationY = 0.0F;
        activityLevel = -1;
        bodyShapeOption = -1;
        selectedOption = -1;
        selectedItems = new ArrayList<>();
        birthYear = 1995;
        otherSelectedItems = new ArrayList<>();
        selectedLevel = 3;
        stepOne = 1;
        stepTwo = 2;
        stepFour = 4;
        stepFive = 5;
        stepSix = 6;
        stepSeven = 7;
        stepEight = 8;
        stepNine = 9;
        stepTen = 10;
        stepEleven = 11;
        stepTwelve = 12;
        stepThirteen = 13;
        stepFourteen = 14;
        stepFifteen = 15;
        stepSeventeen = 17;
        stepEighteen = 18;
        stepNineteen = 19;
        stepTwenty = 20;
        stepTwentyOne = 21;
        stepTwentyTwo = 22;
        checkedDescription = StringDecoder.decode("", "");
        uncheckedDescription = StringDecoder.decode("", "");
        currentStep = 2;
        lastStep = 13;
        progressFraction = 0.0F;
        entrySource = "";
        hasScrolled = false;
        hasAnimated = false;
        selectedChoice = -1;
        checkedOptions = new ArrayList<>();
        scrollOffset = 0;
        keyboardVisible = false;
        genderChangePending = false;
    }

    static NestedScrollView getScrollView(WelcomeActivity activity) {
        return activity.scrollView;
    }

    private void showStepNineteen() {
        showStep(stepNineteenPage, 19, true, true, true, true, true, true);
        measurement = new BigDecimal(measurement).setScale(1, 4).floatValue();
        refreshStepNineteen();
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131100670));
    }

    private void backToStepNineteen() {
        DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        showStep(stepNineteenPage, 19, false, true, true, true, true, true);
        measurement = new BigDecimal(measurement).setScale(1, 4).floatValue();
        refreshStepNineteen();
    }

    private void syncFirstPager() {
        firstPagerAdapter.setAlternateStyle(gender == 1);
        firstSeekBar.setProgress(firstPagerIndex * 100);
        pagerSyncing = true;
        firstPager.setCurrentItem(firstPagerIndex);
        firstPagerAdapter.setSelectedIndex(firstPagerIndex);
    }

    static float getSecondTranslationY(WelcomeActivity activity) {
        return activity.secondTranslationY;
    }

    static ArrayList getOtherSelectedItems(WelcomeActivity activity) {
        return activity.otherSelectedItems;
    }

    private void showStepTwentyTwo() {
        showStep(stepTwentyTwoPage, 22, true, true, true, true, true, false);
        nextButtonText.setText(getString(2131952097));
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131099930));
    }

    private void backToStepTwentyTwo() {
        showStep(stepTwentyTwoPage, 22, false, true, true, true, true, false);
        nextButtonText.setText(getString(2131952097));
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131099930));
    }

    private void syncSecondPager() {
        secondPagerAdapter.setAlternateStyle(gender == 1);
        secondSeekBar.setProgress(secondPagerIndex * 100);
        pagerSyncing = true;
        secondPager.setCurrentItem(secondPagerIndex);
        secondPagerAdapter.setSelectedIndex(secondPagerIndex);
    }

    static float getSecondTranslationX(WelcomeActivity activity) {
        return activity.secondTranslationX;
    }

    static TextView getSummaryTitle(WelcomeActivity activity) {
        return activity.summaryTitle;
    }

    private void showStepTwenty() {
        showStep(stepTwentyPage, 20, true, true, true, true, true, true);
        customInput.setFocusable(true);
        customInput.setClickable(true);
        customInput.setFocusableInTouchMode(true);
        customInput.setEnabled(true);
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131100829));
        refreshStepTwenty();
    }

    private void backToStepTwenty() {
        showStep(stepTwentyPage, 20, false, true, true, true, true, true);
        customInput.setFocusable(true);
        customInput.setClickable(true);
        customInput.setFocusableInTouchMode(true);
        customInput.setEnabled(true);
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131100829));
        refreshStepTwenty();
    }

    static boolean isPagerSyncing(WelcomeActivity activity) {
        return activity.pagerSyncing;
    }

    static void setSecondTranslationY(WelcomeActivity activity, float translationY) {
        activity.secondTranslationY = translationY;
    }

    private void showStepSeventeen() {
        showStep(stepSeventeenPage, 17, true, true, true, true, true, true);
        selectActivityLevel(activityLevel);
    }

    private void backToStepSeventeen() {
        showStep(stepSeventeenPage, 17, false, true, true, true, true, true);
        selectActivityLevel(activityLevel);
    }

    static int getFirstPagerIndex(WelcomeActivity activity) {
        return activity.firstPagerIndex;
    }

    static void setSecondTranslationX(WelcomeActivity activity, float translationX) {
        activity.secondTranslationX = translationX;
    }

    private void showStepOne() {
        if (firstStepBackEnabled) {
            showStep(stepOnePage, 1, true, true, true, true, true, true);
        } else {
            showStep(stepOnePage, 1, true, false, true, true, true, true);
        }
        if (genderChangePending) {
            genderChangePending = false;
            int currentGender = gender;
            if (currentGender == 1) {
                gender = 0;
                applyDefaultGender();
            } else if (currentGender == 0) {
                gender = 1;
                applyAlternateGender();
            }
        }
    }

    private void backToStepOne() {
        if (firstStepBackEnabled) {
            showStep(stepOnePage, 1, false, true, true, true, true, true);
        } else {
            showStep(stepOnePage, 1, false, false, true, true, true, true);
        }
        if (genderChangePending) {
            genderChangePending = false;
            int currentGender = gender;
            if (currentGender == 1) {
                gender = 0;
                applyDefaultGender();
            } else if (currentGender == 0) {
                gender = 1;
                applyAlternateGender();
            }
        }
        nextButtonText.setText(getString(2131952513));
    }

    static EditText getCustomInput(WelcomeActivity activity) {
        return activity.customInput;
    }

    static void setPagerSyncing(WelcomeActivity activity, boolean syncing) {
        activity.pagerSyncing = syncing;
    }

    private void showStepTen() {
        showStep(stepTenPage, 10, true, true, true, true, true, true);
        refreshStepTen();
    }

    private void backToStepTen() {
        showStep(stepTenPage, 10, false, true, true, true, true, true);
        refreshStepTen();
    }

    static float getHeight(WelcomeActivity activity) {
        return activity.height;
    }

    static void setBirthYear(WelcomeActivity activity, int year) {
        activity.birthYear = year;
    }

    private void showStepEleven() {
        showStep(stepElevenPage, 11, true, true, true, true, true, true);
        initStepEleven();
        prepareStepEleven();
        refreshStepEleven();
    }

    private void backToStepEleven() {
        showStep(stepElevenPage, 11, false, true, true, true, true, true);
        initStepEleven();
        refreshStepEleven();
    }

    static int getGender(WelcomeActivity activity) {
        return activity.gender;
    }

    static void setFirstPagerIndex(WelcomeActivity activity, int index) {
        activity.firstPagerIndex = index;
    }

    private void showStepTwelve() {
        showStep(stepTwelvePage, 12, true, true, true, true, true, true);
        refreshStepTwelve();
    }

    private void backToStepTwelve() {
        showStep(stepTwelvePage, 12, false, true, true, true, true, true);
        refreshStepTwelve();
    }

    static float getMeasurement(WelcomeActivity activity) {
        return activity.measurement;
    }

    static void setBodyShapeOption(WelcomeActivity activity, int option) {
        activity.bodyShapeOption = option;
    }

    private void showStepThirteen() {
        showStep(stepThirteenPage, 13, true, true, true, true, true, true);
        refreshStepThirteen();
        currentStep = 13;
    }

    private void backToStepThirteen() {
        showStep(stepThirteenPage, 13, false, true, true, true, true, true);
        // 未设置目标体重时，默认使用当前体重
        if (targetWeight == 0.0F) {
            targetWeight = currentWeight;
        }
        refreshStepThirteen();
    }

    static ArrayList getSelectedItems(WelcomeActivity activity) {
        return activity.selectedItems;
    }

    static void setSelectedOption(WelcomeActivity activity, int option) {
        activity.selectedOption = option;
    }

    private void showStepFifteen() {
        currentWeightText.setText(formatWeight(currentWeight));
        targetWeightText.setText(formatWeight(targetWeight));
        updateWeightSummary();
        showStep(stepFifteenPage, 15, true, true, true, true, true, true);
        nextButtonText.setText(getString(2131952513));
    }

    private void backToStepFourteen() {
        CodeLabels.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        showStep(stepFourteenPage, 14, false, true, false, false, true, true);
        refreshStepFourteen();
        nextButtonText.setText(getString(2131951901));
    }

    static int getActivityLevel(WelcomeActivity activity) {
        return activity.activityLevel;
    }

    static void setSelectedLevel(WelcomeActivity activity, int level) {
        activity.selectedLevel = level;
    }

    private void showStepTwo() {
        showStep(stepTwoPage, 2, true, false, false, false, true, true);
        refreshStepTwo();
    }

    private void backToStepFifteen() {
        showStep(stepFifteenPage, 15, false, true, true, true, true, true);
        currentWeightText.setText(formatWeight(currentWeight));
        targetWeightText.setText(formatWeight(targetWeight));
        updateWeightSummary();
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131100829));
    }

    static int getSecondPagerIndex(WelcomeActivity activity) {
        return activity.secondPagerIndex;
    }

    static void setSelectedChoice(WelcomeActivity activity, int choice) {
        activity.selectedChoice = choice;
    }

    private void showStepFour() {
        showStep(stepFourPage, 4, true, true, true, true, true, true);
        refreshStepFour();
    }

    private void backToStepTwo() {
        showStep(stepTwoPage, 2, false, false, false, false, true, true);
    }

    static TextView getResultText(WelcomeActivity activity) {
        return activity.resultText;
    }

    static void setHeight(WelcomeActivity activity, float value) {
        activity.height = value;
    }

    private void showStepFive() {
        showStep(stepFivePage, 5, true, true, true, true, false, true);
        Glide.with(this).load(Integer.valueOf(bodyShapeOption == 1 ? 2131231563 : 2131231562)).into(bodyShapeImage);
        refreshStepFive();
    }

    private void backToStepFour() {
        showStep(stepFourPage, 4, false, true, true, true, true, true);
        nextButtonText.setText(2131952513);
        refreshStepFour();
    }

    static int getHeightUnit(WelcomeActivity activity) {
        return activity.heightUnit;
    }

    static void setMeasurement(WelcomeActivity activity, float value) {
        activity.measurement = value;
    }

    private void showStepSix() {
        showStep(stepSixPage, 6, true, true, true, true, true, true);
        pagerSyncing = false;
        syncFirstPager();
    }

    private void backToStepFive() {
        showStep(stepFivePage, 5, false, true, true, true, false, true);
        Glide.with(this).load(Integer.valueOf(bodyShapeOption == 1 ? 2131231563 : 2131231562)).into(bodyShapeImage);
        refreshStepFive();
    }

    static int getWeightUnit(WelcomeActivity activity) {
        return activity.weightUnit;
    }

    static void setSecondPagerIndex(WelcomeActivity activity, int index) {
        activity.secondPagerIndex = index;
    }

    private void showStepSeven() {
        showStep(stepSevenPage, 7, true, true, true, true, true, true);
        pagerSyncing = false;
        syncSecondPager();
    }

    private void backToStepSix() {
        showStep(stepSixPage, 6, false, true, true, true, true, true);
        pagerSyncing = false;
        syncFirstPager();
    }

    static View getPickerContainer(WelcomeActivity activity) {
        return activity.pickerContainer;
    }

    static void setHeightUnit(WelcomeActivity activity, int unit) {
        activity.heightUnit = unit;
    }

    private void showStepEight() {
        showStep(stepEightPage, 8, true, true, true, true, true, true);
        refreshStepEight(false);
    }

    private void backToStepSeven() {
        showStep(stepSevenPage, 7, false, true, true, true, true, true);
        pagerSyncing = false;
        syncSecondPager();
    }

    static int getPickerIndex(WelcomeActivity activity) {
        return activity.pickerIndex;
    }

    static void setWeightUnit(WelcomeActivity activity, int unit) {
        activity.weightUnit = unit;
    }

    private void showStepNine() {
        showStep(stepNinePage, 9, true, true, true, true, true, true);
    }

    private void backToStepEight() {
        showStep(stepEightPage, 8, false, true, true, true, true, true);
        refreshStepEight(false);
        Glide.with(this).load(Integer.valueOf(2131231524)).into(levelBackgroundImage);
        if (gender == 1) {
            Glide.with(this).load(Integer.valueOf(2131231533)).into(levelImageOne);
            Glide.with(this).load(Integer.valueOf(2131231543)).into(levelImageTwo);
            Glide.with(this).load(Integer.valueOf(2131231541)).into(levelImageThree);
            Glide.with(this).load(Integer.valueOf(2131231546)).into(levelImageFour);
            Glide.with(this).load(Integer.valueOf(2131231549)).into(levelImageFive);
        } else {
            Glide.with(this).load(Integer.valueOf(2131231523)).into(levelImageOne);
            Glide.with(this).load(Integer.valueOf(2131231542)).into(levelImageTwo);
            Glide.with(this).load(Integer.valueOf(2131231540)).into(levelImageThree);
            Glide.with(this).load(Integer.valueOf(2131231545)).into(levelImageFour);
            Glide.with(this).load(Integer.valueOf(2131231548)).into(levelImageFive);
        }
    }

    static ImageView getPickerIcon(WelcomeActivity activity) {
        return activity.pickerIcon;
    }

    static void setPickerIndex(WelcomeActivity activity, int index) {
        activity.pickerIndex = index;
    }

    private void showStepFifteenSummary() {
        summaryCurrentWeight.setText(formatWeight(currentWeight));
        summaryTargetWeight.setText(formatWeight(targetWeight));
        updateWeightSummary();
        showStep(stepFifteenSummaryPage, 15, true, true, true, true, true, true);
        nextButtonText.setText(getString(2131952513));
    }

    private void backToStepNine() {
        showStep(stepNinePage, 9, false, true, true, true, true, true);
    }

    static TextView getHintText(WelcomeActivity activity) {
        return activity.hintText;
    }

    static void setPickerOffset(WelcomeActivity activity, int offset) {
        activity.pickerOffset = offset;
    }

    private void toggleOption(Integer integer) {
        View option;
        ImageView check;
        if (integer.intValue() == 1) {
            option = this.optionOne;
            check = this.optionCheckOne;
        } else if (integer.intValue() == 2) {
            option = optionTwo;
            check = optionCheckTwo;
        } else if (integer.intValue() == 3) {
            option = optionThree;
            check = optionCheckThree;
        } else if (integer.intValue() == 4) {
            option = optionFour;
            check = optionCheckFour;
        } else if (integer.intValue() == 5) {
            option = optionFive;
            check = optionCheckFive;
        } else {
            option = this.optionOne;
            check = this.optionCheckOne;
        }
        if (check.getContentDescription() == checkedDescription) {
            option.setBackgroundResource(2131231816);
            check.setImageResource(2131231900);
            check.setContentDescription(uncheckedDescription);
            if (option == optionFive) {
                customInput.setVisibility(8);
                customInputIcon.setVisibility(8);
                customInputHint.setVisibility(8);
            }
        } else {
            option.setBackgroundResource(2131231818);
            check.setImageResource(2131231089);
            check.setContentDescription(checkedDescription);
            if (option == optionFive) {
                customInput.setVisibility(0);
                customInputIcon.setVisibility(0);
                customInputHint.setVisibility(0);
            }
        }
    }

    private void backToStepFifteenSummary() {
        showStep(stepFifteenSummaryPage, 15, false, true, true, true, true, true);
        summaryContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = WelcomeActivity.getSummaryLayout(WelcomeActivity.this).getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WelcomeActivity.getSummaryBanner(WelcomeActivity.this)
                        .getLayoutParams();
                int screenHeight = ScreenUtils.getScreenHeightDp(WelcomeActivity.this);
                // 根据屏幕高度调整顶部区域高度
                if (screenHeight < 600) {
                    layoutParams.height = WelcomeActivity.this.getResources().getDimensionPixelSize(2131165814);
                    WelcomeActivity.getSummaryBanner(WelcomeActivity.this).setLayoutParams(layoutParams);
                } else if (screenHeight > 750) {
                    layoutParams.height = WelcomeActivity.this.getResources().getDimensionPixelSize(2131165850);
                    WelcomeActivity.getSummaryBanner(WelcomeActivity.this).setLayoutParams(layoutParams);
                } else if (measuredHeight < WelcomeActivity.this.getResources().getDimensionPixelSize(2131165884)) {
                    WelcomeActivity.getSummaryTitle(WelcomeActivity.this).setMaxLines(1);
                    layoutParams.height = WelcomeActivity.this.getResources().getDimensionPixelSize(2131165814);
                    WelcomeActivity.getSummaryBanner(WelcomeActivity.this).setLayoutParams(layoutParams);
                }
                WelcomeActivity.getSummaryLayout(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        summaryCurrentWeight.setText(formatWeight(currentWeight));
        summaryTargetWeight.setText(formatWeight(targetWeight));
        updateWeightSummary();
    }

    static View getPickerPanel(WelcomeActivity activity) {
        return activity.pickerPanel;
    }

    static void setCurrentWeight(WelcomeActivity activity, float weight) {
        activity.currentWeight = weight;
    }

    private void stopScrollImages() {
        leftScrollImage.stopScroll();
        middleScrollImage.stopScroll();
        rightScrollImage.stopScroll();
    }

    private View.OnClickListener createOptionClickListener(int option) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = WelcomeActivity.this;
                if (activity.clickLocked) {
                    return;
                }
                activity.lockClick();
                WelcomeActivity.onOptionToggled(WelcomeActivity.this, option);
                WelcomeActivity.onOptionRecorded(WelcomeActivity.this, option);
                WelcomeActivity.onSelectionChanged(WelcomeActivity.this);
            }
        };
    }

    static int getPickerOffset(WelcomeActivity activity) {
        return activity.pickerOffset;
    }

    static void setTargetWeight(WelcomeActivity activity, float weight) {
        activity.targetWeight = weight;
    }

    @SuppressLint("NonConstantResourceId")
    private void setActivityLevelFromId(int id) {
        switch (id) {
            case 2131363999:
                activityLevel = 1;
                break;
            case 2131364003:
                activityLevel = 2;
                break;
            case 2131364007:
                activityLevel = 3;
                break;
            case 2131364011:
                activityLevel = 4;
                break;
            case 2131364015:
                activityLevel = 5;
                break;
            default:
                activityLevel = 1;
                break;
        }
    }

    static TextView getInfoText(WelcomeActivity activity) {
        return activity.infoText;
    }
}
