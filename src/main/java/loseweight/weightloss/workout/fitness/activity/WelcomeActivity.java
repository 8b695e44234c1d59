/*
 * Runs a multi-step onboarding questionnaire inside one activity. Each step is a page inflated
 * once from a ViewStub under rl_welcome_parent, and showPanel hides every sibling, shows one page,
 * sets the top bar's back, progress and next parts, and records the page number in currentStep.
 * Going forward runs through advanceStep (called by goToPage, goNext, performNext, moveStep and
 * the next button), which logs the step and switches on currentStep to a show method. Going back
 * runs through confirmExit (the back key, the back button and goPrevious), which switches on
 * currentStep to a backTo method. Answers live in fields such as gender, heightCm, currentWeight,
 * targetWeight, goalLevelIndex and selectedOptions; onSaveInstanceState and onCreate carry them
 * across recreation, and completeWelcome writes them to UserPrefs, PlanManager and RateHistory
 * before MainActivity starts. The many static accessors let the anonymous listeners and other
 * classes read and write the private state.
 */
package loseweight.weightloss.workout.fitness.activity;

import adapter.ShapeAdapter;
import ads.AdGate;
import adsdk.ActivityTracker;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import anim.StepAnimator;
import app.adapters.LevelPagerAdapter;
import app.picker.TickMarkView;
import app.picker.WeightPickerDialog;
import app.rates.ProfileState;
import app.rates.RateHistory;
import app.recipes.EdgeToEdgeHelper;
import app.widget.AnimatedProgressBar;
import app.workout2.AccountStore;
import app.workout2.AppLog;
import app.workout2.CodeLabels;
import app.workout2.DateFormats;
import app.workout2.FontCache;
import app.workout2.IntentHelper;
import app.workout2.PlanManager;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.ScreenUtils;
import app.workout2.SettingsStore;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.workout2.VersionUtils;
import app.workout4.DebugLog;
import app.workout4.KeyboardResizer;
import app.workout4.LogHelper;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.activity.GoProActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ScrollViewPager;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;
import guide.GuideController;
import he.AdTracker;
import iap.IapUtils;
import im.StringDecoder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import localization.LocaleManager;
import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.AutoScrollImageView;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.FillingConstrainLayout;
import loseweight.weightloss.workout.fitness.views.RulerView;
import rating.RatingHelper;
import security.IntegrityChecker;
import startup.Bootstrap;
import steps.StepTracker;
import tracking.AppStateTracker;
import units.MathUtils;
import units.UnitConverter;
import util.BloodPressureUtils;
import util.ErrorReporter;
import utils.EventLogger;
import utils.FontManager;
import welcome.WelcomeController;

/**
 * 欢迎页面Activity
 */
public class WelcomeActivity extends BaseActivity {
    private View introPanel;
    private TextView introTitle;
    private TextView introSubtitle;
    private View headerPanel;
    private TextView hintText;
    private AppCompatTextView headerTitle;
    private View genderBlock;
    private TextView headerSubtitle;
    private TextView planTitle;
    private View planPanel;
    private TextView planSubtitle;
    private View pickerPanel;
    private TextView planDescription;
    private TextView goalTitle;
    /**
     * Read and written only through getPickerOffset and setPickerOffset; no method of the activity
     * reads it directly.
     */
    private int pickerOffset;
    private View goalPanel;
    private TextView goalSubtitle;
    private TextView goalDescription;
    private View pickerContainer;
    private View reminderPanel;
    private TextView reminderTitle;
    /**
     * Read and written only through getPickerIndex and setPickerIndex.
     */
    private int pickerIndex;
    private AppCompatTextView reminderText;
    private TextView reminderSubtitle;
    private ImageView pickerIcon;
    private View resultPanel;
    private RulerView heightRuler;
    /**
     * Height ruler mode. At 0, updateUnitButtons shows heightCm on a 100–250 scale in whole steps.
     * Any other value (the feet button and setTabIndex write 3) shows heightCm converted with
     * UnitConverter.convertLength and divided by 12, and the ruler listener then reads the
     * fraction as inches. completeWelcome saves it with UserPrefs.setHeightUnit.
     */
    private int heightUnit;
    private TextView summaryTitle;
    private TextView resultTitle;
    /**
     * Moves only through getHeight and setHeight.
     */
    private float height;
    private TextView summaryCurrentWeight;
    private TextView resultSubtitle;
    private View rootPanel;
    /**
     * Page picked on the step-6 pager. The seek bar there runs 0–500 and snaps to hundreds, so the
     * index goes from 0 to 5. completeWelcome saves it as the current body shape and logs it plus
     * one, so index 2 is logged as 3.
     */
    private int firstPagerIndex;
    private TextView summaryTargetWeight;
    private View toolbarPanel;
    private TextView toolbarTitle;
    private View summaryContent;
    private TextView resultDescription;
    private AnimatedProgressBar progressBar;
    private ScrollViewPager secondPager;
    private TextView stepLabel;
    private View backButton;
    private TextView resultHint;
    private View skipButton;
    private TextView infoText;
    private TextView skipText;
    private TextView resultValue;
    private TextView bmiTitle;
    private TextView bmiSubtitle;
    private TextView resultUnit;
    /**
     * Page picked on the step-7 pager. It is kept in step with that page's seek bar the same way
     * as firstPagerIndex, and completeWelcome saves it as the target body shape.
     */
    private int secondPagerIndex;
    private RulerView weightRuler;
    private View bmiPanel;
    private TextView resultText;
    private FillingConstrainLayout fillingLayout;
    private TextView bmiValueText;
    private AppCompatTextView bmiCategoryText;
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
    private ImageView skipIcon;
    /**
     * getWeightUnit and setWeightUnit read and write unitSystem, not this field.
     */
    private int weightUnit;
    private TextView weightSubtitle;
    private View weightPanel;
    private ImageView levelImageThree;
    /**
     * Current weight, kept in the unit UnitConverter.kgToLb returns. The step-12 build sets
     * kgToLb(65) as its default. Views convert it with lbToKg or convertToKg whenever unitSystem
     * is non-zero, and completeWelcome stores it unchanged in RateHistory.
     */
    private float currentWeight;
    private int weightStep;
    private View targetPanel;
    private ImageView levelImageFour;
    /**
     * Rounded half-up to one decimal each time step 19 is shown; otherwise it changes only through
     * getMeasurement and setMeasurement.
     */
    private float measurement;
    private NestedScrollView scrollView;
    private ImageView targetIcon;
    private ImageView levelImageFive;
    private ImageView weightIcon;
    private View activityPanel;
    private TextView targetTitle;
    private TextView activityTitle;
    private ImageView activityIcon;
    private TextView targetSubtitle;
    private TextView activitySubtitle;
    private TextView activityDescription;
    private TextView targetWeightTitle;
    private View dietPanel;
    private View sleepPanel;
    private TextView targetWeightSubtitle;
    private View waterPanel;
    private ImageView sleepIcon;
    private RulerView targetWeightRuler;
    private TextView sleepTitle;
    private TextView targetWeightValue;
    private View focusPanel;
    private BMIView targetBmiView;
    private ImageView focusIcon;
    private AppCompatTextView targetBmiTip;
    private TextView focusTitle;
    private TextView targetBmiTitle;
    private View timePanel;
    private ImageView targetBmiIcon;
    private ImageView timeIcon;
    private AppCompatTextView targetBmiText;
    private TextView timeTitle;
    private ImageView targetArrowIcon;
    private View optionSix;
    private View levelPanel;
    /**
     * Goal weight, in the same unit as currentWeight. It stays 0 until the step-13 ruler or the
     * weight dialog sets it. While it is 0, backToStepThirteen copies currentWeight into it.
     * completeWelcome saves it with UserPrefs.setTargetWeight.
     */
    private float targetWeight;
    private ImageView levelIcon;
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
    private LinearLayout focusRowThree;
    private TextView planWeightText;
    private AppCompatTextView planTip;
    private LinearLayout focusRowFour;
    private TextView planGoalText;
    private View genderPanel;
    private LinearLayout focusRowFive;
    private TextView planWeekText;
    private View maleOption;
    private TextView planDayText;
    /**
     * Set the first time initViews runs, so setupSteps inflates and wires the pages only once
     * however often showPanel is called.
     */
    private boolean initialized;
    /**
     * syncFirstPager and syncSecondPager set it to true, and the step-6 and step-7 show methods
     * set it back to false just before. Only isPagerSyncing reads it; the page listeners test
     * scrollSuppressed instead.
     */
    private boolean pagerSyncing;
    private View femaleOption;
    private TextView finishTitle;
    private View ageOption;
    private NumberPickerView birthYearPicker;
    private View agePanel;
    /**
     * Decides whether step 1 shows the back button: showStepOne and backToStepOne pass it to
     * showPanel as showBack. Nothing here sets it to true, so step 1 opens without back.
     */
    private boolean firstStepBackEnabled;
    private View stepFourPage;
    private TextView finishSubtitle;
    private Rect tempRect = new Rect();
    /**
     * -1 until a gender card is tapped; the male_content card sets 0 and the female_content card
     * sets 1. While it is -1, refreshNextButtonState disables next on step 1. The pager adapters
     * switch to alternate icons when it is 1, and completeWelcome saves 1 as 1 and any other value
     * as 2.
     */
    private int gender = -1;
    /**
     * These scale bounds hold the same numbers as cardScaleX and cardScaleY, which are also the
     * end values animateFirstState and animateSecondState drive a card to.
     */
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
    /**
     * 1–5 from the step-17 row that was tapped (see setActivityLevelFromId), and -1 before any
     * tap. showStepSeventeen and the row listeners pass it to updateLevelButtons so the matching
     * row stays marked.
     */
    private int activityLevel;
    /**
     * Step-5 answer: 0 for the left toggle (metric_text), 1 for the right toggle (imperial_text),
     * -1 before a tap. It picks the toggle backgrounds in updateUnitBackgrounds and which of two
     * logos showStepFive loads.
     */
    private int bodyShapeOption;
    /**
     * Holds the view id of the last step-17 tap (setUnitValue), which applyLevelSelection turns
     * into activityLevel. selectOption stores an option number here instead.
     */
    private int selectedOption;
    /**
     * Reached only through getSelectedItems.
     */
    private ArrayList<Integer> selectedItems;
    /**
     * Starts at 1995, the same cap the year picker applies. The picker listener and a restored
     * bundle overwrite it, and completeWelcome saves January 1 of this year at local midnight as
     * the birth date.
     */
    private int birthYear;
    private ArrayList<Integer> otherSelectedItems;
    /**
     * Starts at 3 and moves only through setSelectedLevel.
     */
    private int selectedLevel;
    /**
     * Named step numbers. The navigation switches in advanceStep, confirmExit and setupViews use
     * literal numbers, so changing these changes nothing there.
     */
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
    /**
     * Content-description markers for the step-20 check views. toggleOption compares them with ==,
     * so only the same String object that was set on the view counts as checked, and any other
     * description reads as unchecked.
     */
    private final String checkedDescription;
    private final String uncheckedDescription;
    /**
     * Number of the page on screen. showPanel writes it; advanceStep and confirmExit switch on it
     * to pick the next or previous page; refreshNextButtonState and restorePendingState read it;
     * onSaveInstanceState stores it. It starts at 2, the page setupViews opens on a fresh start.
     */
    private int currentStep;
    private int lastStep;
    private float progressFraction;
    private String entrySource;
    private boolean hasScrolled;
    private boolean hasAnimated;
    /**
     * Number of the step-20 option tapped last, recorded through onOptionRecorded.
     */
    private int selectedChoice;
    private ArrayList<Integer> checkedOptions;
    private int scrollOffset;
    private boolean keyboardVisible;
    /**
     * When set, the next showStepOne or backToStepOne clears it, swaps gender between 0 and 1, and
     * reapplies the pager icons and card backgrounds. With gender still -1, only the flag is
     * cleared.
     */
    private boolean genderChangePending;
    private View heightBackground;
    /**
     * Measured height of heightBackground. initBodyImages adds its layout listeners only while
     * this or heightPadding is still 0.
     */
    private int backgroundHeight;
    private View heightFooter;
    /**
     * 30% of backgroundView's height, measured by a layout listener in initBodyImages.
     */
    private int heightPadding;
    private ImageView heightIconView;
    private View stepOnePanel;
    private ShapeAdapter currentShapeAdapter;
    private TextView firstChoiceView;
    private SeekBar currentShapeSeekBar;
    private float heightValue;
    private TextView secondChoiceView;
    private View rootLayout;
    private View weightRulerPanel;
    private View currentShapePanel;
    private TextView weightRulerTitle;
    private StepAnimator stepAnimator;
    private TextView secondaryUnitButton;
    private View contentLayout;
    private ShapeAdapter targetShapeAdapter;
    private TextView primaryUnitButton;
    private TextView titleText;
    private SeekBar targetShapeSeekBar;
    private TextView rulerUnitText;
    private TextView rulerValueText;
    private View targetShapePanel;
    private TextView nextText;
    private ImageView firstShapeImage;
    private ImageView weightImage;
    private ImageView genderIcon;
    private ImageView secondShapeImage;
    private AppCompatTextView goalText;
    private ImageView thirdShapeImage;
    /**
     * getUnitMode and setUnitMode read and write unitSystem, not this field.
     */
    private int unitMode;
    private TextView levelValueText;
    private View leftOption;
    private ImageView fourthShapeImage;
    private View rightOption;
    private ImageView fifthShapeImage;
    /**
     * Set to MathUtils.convertToKg(10, 1) when step 19 is built without restored state.
     */
    private float baseWeight;
    private ImageView leftImage;
    private ImageView sixthShapeImage;
    private ImageView rightImage;
    private View shapeFooter;
    private AppCompatTextView bmiTitleText;
    private TextView leftLabel;
    private ImageView shapeArrowImage;
    private TextView bmiLabelText;
    private TextView rightLabel;
    private TextView shapeTitleText;
    private View genderFooter;
    private TextView bmiStatusText;
    private ImageView levelImage;
    private AppCompatTextView tipText;
    private TextView levelTitleText;
    private TextView bmiDescText;
    private View levelOption;
    private ImageView bmiPointerImage;
    private TextView bmiRangeText;
    private TextView levelDescText;
    private ImageView bmiIconImage;
    private View infoPanel;
    private View daysPanel;
    private View summaryPanel;
    private ImageView daysImage;
    private TextView daysTitleText;
    private TextView sundayText;
    private TextView mondayText;
    private TextView tuesdayText;
    private TextView wednesdayText;
    private TextView thursdayText;
    private LinearLayout daysLayout;
    private TextView fridayText;
    private TextView saturdayText;
    private View yearPanel;
    private TextView yearTitleText;
    private View topBar;
    private View bottomBar;
    private View nextButton;
    /**
     * True only when AccountStore's account id equals a decoded constant. It picks alternate
     * layouts, backgrounds, label texts and colours on many pages, adds three pages' worth to the
     * progress in restorePendingState, and sends step 2 on to step 17 instead of step 1.
     * setPrivateFlag overwrites it from the bodyLabel step-15 options.
     */
    private boolean isMetric;
    private Rect hitRect = new Rect();
    private float touchDownX;
    private float touchDownY;
    /**
     * Step-18 answer: 0 for the first choice, 1 for the second. completeWelcome passes it to
     * IapUtils.saveChoice, and any other value saves nothing there.
     */
    private int choiceIndex;
    /**
     * Saved unchanged by completeWelcome with UserPrefs.setWelcomeEatSameTime; none of these
     * methods assigns it, so it stays at its default of 0.
     */
    private int eatSameTimeChoice;
    private ArrayList<Integer> birthYears;
    /**
     * Day indexes 0–6 chosen on step 14. Unless state was restored, it is loaded from PlanManager,
     * with 1, 3 and 5 filled in for an empty list. The row listeners never let it shrink below one
     * entry, and completeWelcome saves it with PlanManager.saveCompletedDays.
     */
    private ArrayList<Integer> selectedOptions;
    /**
     * Position of the pace seek bar. updateGoalResult turns it into a speed (index × 0.22 + 1.1
     * when unitSystem is 0, index × 0.1 + 0.5 otherwise) and divides the weight gap by that speed
     * to get days. completeWelcome saves it as the welcome level.
     */
    private int goalLevelIndex;
    private final int introStep;
    private final int goalStep;
    private final int heightStep;
    private final int targetStep;
    private final int shapeStep;
    private final int planStep;
    /**
     * Read by logStepEvent to decide whether a tip may get the variant suffix.
     */
    private int visibleStageIndex;
    /**
     * Checked by initWeightRulerStep: while it is false, building step 19 loads unitSystem from
     * UserPrefs and sets baseWeight.
     */
    private boolean restoredState;
    private View startView;
    private AutoScrollImageView firstAutoScrollImage;
    private AutoScrollImageView centerAutoImage;
    private AutoScrollImageView rightAutoImage;
    private ScrollViewPager heightPager;
    /**
     * Height in centimetres, 165 unless restored. The step-11 ruler writes it directly or from
     * feet and inches, both BMI formulas use its rounded value, and completeWelcome saves it as
     * the last input height and in RateHistory.
     */
    private float heightCm;
    /**
     * Progress bar created in setupData. showPanel shows or hides it per page, and
     * restorePendingState sets its target progress.
     */
    private AnimatedProgressBar activityHelper;
    /**
     * Shadow view, shown by showPanel only when its showBackground argument is true.
     */
    private View mShadow;
    private LevelPagerAdapter levelAdapter;
    private SeekBar seekBar;
    private View topView;
    private ImageView secondCardBackground;
    private ImageView firstCardBackground;
    private EditText customInputEdit;
    private NestedScrollView levelScrollView;
    private ImageView secondCardImage;
    private ImageView inputIconImage;
    private ImageView firstCardImage;
    private ImageView inputCheckImage;
    private TextView secondCardLabel;
    private ImageView levelCheckOne;
    private TextView firstCardLabel;
    private TextView heightText;
    private ImageView levelCheckTwo;
    private View firstHintView;
    private TextView weightUnitText;
    private ImageView levelCheckThree;
    private View secondHintView;
    private ImageView heightImage;
    private ImageView levelCheckFour;
    private TextView heightUnitText;
    private ImageView levelCheckFive;
    private View heightPanel;
    private View levelOptionOne;
    private ImageView heightIcon;
    private View levelOptionTwo;
    private View levelOptionThree;
    private View levelOptionFour;
    private View levelOptionFive;
    private ImageView goalImageOne;
    private ImageView goalImageTwo;
    private ImageView goalImageThree;
    private ImageView goalImageFour;
    private ImageView goalImageFive;
    private View headerView;
    private AppCompatTextView secondPanelTitle;
    private View firstChoice;
    private View secondChoice;
    private View thirdChoice;
    private View birthYearPanel;
    private TextView targetWeightUnitText;
    private View fifthChoice;
    private NumberPickerView yearPicker;
    private View continueChoice;
    private TextView weightText;
    private final float cardScaleX;
    private final float cardScaleY;
    private float secondCardCenterX;
    private float secondCardSideX;
    private float firstCardSideX;
    private float firstCardCenterX;
    /**
     * Year shown on the step-10 picker. It is min(current year, 1995) unless restored, and
     * accessSetSelectedYear keeps it equal to birthYear.
     */
    private int selectedYear;
    private final int firstStep;
    private final int secondStep;
    private final int thirdStep;
    private final int fourthStep;
    private final int fifthStep;
    private final int sixthStep;
    private final int seventhStep;
    private final int eighthStep;
    /**
     * True once onCreate finds a saved bundle. While it is set, the page builders keep the
     * restored answers instead of loading defaults, and setupViews reopens pendingStep. setupViews
     * clears it at the end of every run.
     */
    private boolean hasRestoredState;
    private TextView heightRightUnitText;
    private TextView heightValueText;
    private View heightIndicator;
    /**
     * Both this and heightAreaSize must be positive before updateHeightOffsets moves anything.
     */
    private int heightRulerOffset;
    private int heightAreaSize;
    private View contentView;
    /**
     * When it is non-zero, the heightBackground layout listener refreshes the height offsets once
     * it has measured.
     */
    private int pendingIndex;
    private TextView weightLeftUnitText;
    private GuideController guideController;
    private TextView weightRightUnitText;
    private StepTracker stepTracker;
    private SeekBar progressSeekBar;
    private TextView summaryText;
    private ImageView activityCheck1;
    private ImageView activityCheck2;
    private ImageView activityCheck3;
    /**
     * Weight display unit. At 0, rulers and labels show currentWeight and targetWeight as stored,
     * on a 44–550 scale with the lb labels. Otherwise they show the lbToKg value on a 20–250 scale
     * with the kg label. It is written by setWeightUnit, setUnitMode and setLastPosition, so the
     * height unit buttons change it too. completeWelcome saves it with UserPrefs.setWeightUnit.
     */
    private int unitSystem;
    private ImageView activityCheck4;
    private ImageView activityCheck5;
    private ImageView activityCheck6;
    private View activityOption1;
    private TextView primaryWeightText;
    private ImageView activityCheck7;
    private TextView secondaryWeightText;
    private TextView goalChangeText;
    private View activityOption2;
    private TextView goalUnitText;
    private TextView targetUnitText;
    private ImageView activityCheck8;
    private RulerView goalRuler;
    private TextView bmiValueText2;
    private View activityOption3;
    private BMIView bmiView2;
    private ImageView activityCheck9;
    private AppCompatTextView bmiCategoryText2;
    private TextView activityLabel1;
    private TextView weightUpText;
    private View activityOption4;
    private ImageView weightUpIcon;
    private ImageView activityCheck10;
    private TextView weightDownText;
    private TextView activityLabel2;
    private ImageView weightDownIcon;
    private View activityOption5;
    private ImageView activityCheck11;
    private TextView activityLabel3;
    private LinearLayout activityRow1;
    private LinearLayout activityRow2;
    private LinearLayout activityRow3;
    private LinearLayout activityRow4;
    private LinearLayout activityRow5;
    private TextView heightLeftUnitText;
    /**
     * -1 until restored from the bundle. At 1 it selects the male image set and labels in
     * loadImages and setupRulerLayout, the body-part mapping in updateLevelViews and which card
     * isTouchOutsideOptions tests; 0 picks the others. It is also passed to the purchase screens
     * and the pager adapters.
     */
    private int animState = -1;
    private final float minAge;
    private final float maxAge;
    private float startOffset;
    private float endOffset;
    /**
     * Body-part indexes 1–4 chosen on step 8. A size of 4 means "all" to updateLevelViews and to
     * the all-or-nothing taps, which add or clear all four at once.
     */
    private ArrayList<Integer> selectedLevels = new ArrayList<>();
    private final int stepIntro;
    private final int stepGender;
    private final int stepHeight;
    private final int stepWeight;
    private final int stepGoal;
    private final int stepLevel;
    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private View pageView;
    private View bottomView;
    private TextView subtitleText;
    private ImageView backImage;
    private ImageView skipImage;
    private ImageView iconImage;
    private WelcomeController welcomeController;
    private TextView firstOptionText;
    private TextView option2Label;
    private TextView detailText;
    private TextView fifthOptionText;
    private TextView option6Label;
    private TextView option7Label;
    private TextView descriptionText;
    private View bodyLabel;
    private View imageSectionView;
    private TextView imageTitleText;
    private TextView imageSubtitleText;
    private TextView imageCaptionText;
    private View goalSectionView;
    private TextView countText;
    private View backContainer;
    private View genderContainer;
    private AppCompatTextView genderTextView;
    private AppCompatTextView categoryText;
    private TextView levelTextView;
    private TextView durationTextView;
    private TextView equalResultText;
    private TextView equalResultTitleText;
    private View backButton2;
    private TextView bmiLabelTextView;
    private TextView sliderTitleText;
    private TextView goalTitleText2;
    private TextView goalDurationText;
    private TextView ageLabel;
    private TextView goalAdviceText;
    private TextView ageTextView;
    private final float minWeight;
    private final float maxWeight;
    private final float defaultWeight;
    private int initialValue;
    /**
     * Days the goal takes at the chosen pace, from updateGoalResult. It is 0 when the target is
     * not below the current weight, and it is handed to the purchase screens.
     */
    private int durationMinutes;
    /**
     * Picks the bodyLabel step-15 layout when that page is inflated (pager_gender_cm when true)
     * and the height unit colours in updateUnitButtons. setPrivate writes it from the two
     * continueView weight rows.
     */
    private boolean isNewStyle;
    /**
     * Which step-18 choice updateChoiceButtons highlights: 0 the first, 1 the second, any other
     * value neither. It is saved in the bundle.
     */
    private int savedPosition;
    private final int lowThreshold;
    private final int midThreshold;
    private final int highThreshold;
    private View genderFemaleOption;
    private View dividerView;
    private View containerView;
    private View bodyLine;
    private ImageView logoImage;
    private TextView leftToggleLabel;
    private TextView rightToggleLabel;
    private View heightContainer;
    private LevelPagerAdapter dialogHelper;
    private SeekBar heightSeekBar;
    /**
     * Set to 2 when step 6 is built; that page's seek bar starts at heightInt × 100, so at 200. It
     * is saved in the bundle.
     */
    private int heightInt;
    private View weightContainer;
    private TextView imperialLabel;
    private LevelPagerAdapter animHelper;
    private TextView metricLabel;
    private TextView rulerValueLabel;
    private RulerView rulerView;
    /**
     * Start value of the step-19 ruler, written by the second unit label and by the ruler
     * listener.
     */
    private float rulerStartValue;
    private View bottomDivider;
    private View footerView2;
    private TextView rightValueLabel;
    private View cardViewOne;
    private View contentPanel;
    private View nextButton2;
    private final float maxHeight;
    private final float maxHeight2;
    private final float minHeight;
    private float offsetThree;
    private float offsetFour;
    private final int levelStepMax;
    private final int dimenSix;
    private final int dimenSeven;
    private final int dimenEight;
    private final int targetMaxLevel;
    private final String selectedDescription;
    /**
     * Divisor for the progress bar: 17 when isMetric, 13 otherwise.
     */
    private int progressCount;
    /**
     * Used by restorePendingState as the progress numerator before it is divided by progressCount.
     * It is saved in the bundle and read by a layout check in setupData.
     */
    private float bmiValue;
    /**
     * Step-20 option numbers 1–5 that updateOptionViews marks as selected. collectSelectedIndices
     * rebuilds it from the check views, and it is saved in the bundle.
     */
    private ArrayList<Integer> savedPoints;
    private View continueView;
    private TextView goalValueText;
    private TextView goalTextView;
    private View goalContainer;
    private TextView hintLabel;
    private TextView activityLabel4;
    private ImageView decorImage2;
    private TextView activityLabel5;
    private final String selectedSummary;
    private TextView captionText;
    /**
     * Read by the heightFooter layout listener. setLastPosition writes unitSystem, not this field.
     */
    private int lastPosition;
    private TextView unitText;
    private TextView durationText;
    private TextView welcomeText;
    private TextView goalTitleText;
    private View choiceOne;
    private View choiceTwo;
    private ImageView cardImageThree;
    private ImageView cardImageFour;
    private View option1Background;
    private View option2Background;
    private View option3Background;
    private ImageView unitIcon;
    private View footerView;
    private View option5Background;
    private LinearLayout unitLayout;
    private View firstPanel;
    private View heightInfoLayout;
    /**
     * Must be true for the back key on step 14 to open a purchase page.
     */
    private boolean showProPage;
    private View optionPanel;
    private View heightUnitLayout;
    private View heightPickerLayout;
    private NumberPickerView heightPicker;
    /**
     * Read from RemoteConfig.shouldShowNewUserWelcomeIap in onCreate and again after step 13, and
     * set to true by onTargetWeightChanged. When it is false, onCreate preloads an ad. When it is
     * true, going forward from step 15 may open a purchase page, and going back from step 1 leads
     * to step 22 or 18 instead of closing.
     */
    private boolean hasCustomInput;
    private View heightHeadline;
    private final int totalSteps;
    private final String unselectedDescription;
    private int previousStep;
    /**
     * Name of the last recorded step event, passed to AppStateTracker in onPause and onResume.
     */
    private String eventName;
    private boolean settingsChanged;
    /**
     * Restored from the bundle. It picks log labels, what some step-8 taps toggle, the margins in
     * setupRulerLayout and the value applyPickerValue sets. At -1 the gesture listener ignores
     * flings.
     */
    private int currentPage;
    /**
     * Set when step 15 launches the purchase page, so a second forward tap does not launch it
     * again. onActivityResult clears it, and a restored true value makes setupViews return without
     * showing a page.
     */
    private boolean goProShown;
    private View ageContainer;
    private TextView currentWeightTextView;
    private View stepTwoPanel;
    private TextView actionLabel;
    private int savedAge;
    private BMIView bmiValueView;
    private TextView bmiText;
    private View targetStatusGroup;
    private ImageView mLayoutChoiceMale;
    private View mLayoutWelcomeRoot;
    private View activityToggleSection;
    private View mLayoutChoiceFemale;
    /**
     * Scratch rect reused by isTouchInside on every call.
     */
    private Rect mRect = new Rect();
    private final float offsetOneLimit;
    private final float heightValueLimit;
    /**
     * Measured from cardImageOne's hit rect in setupData: offsetOne is half the screen width minus
     * the card's centre, and heightValue2 is that centre.
     */
    private float offsetOne;
    private float heightValue2;
    private final float minOffset;
    private final float maxOffset;
    private final float minHeightOffset;
    private final float maxHeightOffset;
    /**
     * Only carried through the bundle.
     */
    private int savedIndex;
        private final int genderStep;
    private final int levelStep;
    private final int resultStep;
    private boolean wasRestored;
    /**
     * Step read from the bundle in onCreate; setupViews switches on it to reopen that page.
     */
    private int pendingStep;
    private boolean restoreComplete;
    private TextView leftValueLabel;
    private TextView bodyLabel2;
    private View backgroundView;
    private View bottomBar2;
    private ImageView arrowImage;
    private ImageView cardImageOne;
    private TextView sliderTitleText2;
    private final int dimenTwo;

    /**
     * Fills the final constants and starting values. No views exist yet; they come from setupData
     * and the page builders run by initViews.
     */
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
        // The same 1995 cap the year picker applies when no state is restored.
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
        // Matches showStepTwo, the page a fresh start opens first.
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
        introStep = 1;
        goalStep = 2;
        heightStep = 3;
        targetStep = 4;
        shapeStep = 5;
        planStep = 6;
        cardScaleX = 1.2195122F;
        cardScaleY = 1.2156863F;
        firstStep = 1;
        secondStep = 2;
        thirdStep = 3;
        fourthStep = 4;
        fifthStep = 5;
        sixthStep = 6;
        seventhStep = 7;
        eighthStep = 8;
        minAge = 0.0F;
        maxAge = 100.0F;
        stepIntro = 1;
        stepGender = 2;
        stepHeight = 3;
        stepWeight = 4;
        stepGoal = 5;
        stepLevel = 6;
        minWeight = 20.0F;
        maxWeight = 300.0F;
        defaultWeight = 60.0F;
        lowThreshold = 1;
        midThreshold = 2;
        highThreshold = 3;
        maxHeight = 1.0F;
        maxHeight2 = 1.0F;
        minHeight = 0.0F;
        levelStepMax = 4;
        dimenSix = 0;
        dimenSeven = 0;
        dimenEight = 0;
        targetMaxLevel = 4;
        selectedDescription = StringDecoder.decode("", "");
        selectedSummary = StringDecoder.decode("", "");
        totalSteps = 22;
        unselectedDescription = StringDecoder.decode("", "");
        offsetOneLimit = 0.0F;
        heightValueLimit = 0.0F;
        minOffset = 0.0F;
        maxOffset = 0.0F;
        minHeightOffset = 0.0F;
        maxHeightOffset = 0.0F;
        genderStep = 21;
        levelStep = 11;
        resultStep = 15;
        dimenTwo = 0;
    }

    /**
     * Static accessors like this let the anonymous listeners, which name the activity through its
     * class, reach private state.
     */
    static NestedScrollView getScrollView(WelcomeActivity activity) {
        return activity.scrollView;
    }

    /**
     * Shows the step-19 weight ruler with back, progress, next and shadow. It rounds measurement
     * half-up to one decimal (setScale mode 4 is ROUND_HALF_UP; a value of 2.25 becomes 2.3) and
     * then paints the top bar.
     */
    private void showStepNineteen() {
        showPanel(weightRulerPanel, 19, true, true, true, true, true, true);
        measurement = new BigDecimal(measurement).setScale(1, 4).floatValue();
        refreshStepNineteen();
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131100670));
    }

    /**
     * The same page for the back path from step 20. The false showBackButton argument leaves the
     * content disabled, and the top-bar colour is not changed.
     */
    private void backToStepNineteen() {
        DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        showPanel(weightRulerPanel, 19, false, true, true, true, true, true);
        measurement = new BigDecimal(measurement).setScale(1, 4).floatValue();
        refreshStepNineteen();
    }

    /**
     * Brings step 6 in line with firstPagerIndex: icons by gender, seek bar at index × 100, pager
     * on that page and the adapter's selection. Index 3 puts the seek bar at 300.
     */
    private void syncFirstPager() {
        dialogHelper.setAltIcons(gender == 1);
        heightSeekBar.setProgress(firstPagerIndex * 100);
        pagerSyncing = true;
        heightPager.setCurrentItem(firstPagerIndex);
        dialogHelper.setSelectedIndex(firstPagerIndex);
    }

    static float getSecondTranslationY(WelcomeActivity activity) {
        return activity.secondTranslationY;
    }

    /**
     * Reached only through this accessor.
     */
    static ArrayList getOtherSelectedItems(WelcomeActivity activity) {
        return activity.otherSelectedItems;
    }

    /**
     * Step 22 hides the status bar view (showFooter is false) and gives the action button the
     * im_ready_1 text.
     */
    private void showStepTwentyTwo() {
        showPanel(summaryPanel, 22, true, true, true, true, true, false);
        actionLabel.setText(getString(R.string.im_ready_1));
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131099930));
    }

    /**
     * The back path into step 22, reached from step 1 when hasCustomInput and PrefsStore.isEnabled
     * are both true.
     */
    private void backToStepTwentyTwo() {
        showPanel(summaryPanel, 22, false, true, true, true, true, false);
        actionLabel.setText(getString(R.string.im_ready_1));
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131099930));
    }

    /**
     * The same as syncFirstPager for the step-7 pager, seek bar and adapter, driven by
     * secondPagerIndex.
     */
    private void syncSecondPager() {
        animHelper.setAltIcons(gender == 1);
        seekBar.setProgress(secondPagerIndex * 100);
        pagerSyncing = true;
        secondPager.setCurrentItem(secondPagerIndex);
        animHelper.setSelectedIndex(secondPagerIndex);
    }

    static float getSecondTranslationX(WelcomeActivity activity) {
        return activity.secondTranslationX;
    }

    static TextView getSummaryTitle(WelcomeActivity activity) {
        return activity.summaryTitle;
    }

    /**
     * Step 20 makes the custom-answer field focusable and enabled again, because the action-area
     * tap in setupData makes it unfocusable. It then redraws the day count and the next button.
     */
    private void showStepTwenty() {
        showPanel(levelPanel, 20, true, true, true, true, true, true);
        customInputEdit.setFocusable(true);
        customInputEdit.setClickable(true);
        customInputEdit.setFocusableInTouchMode(true);
        customInputEdit.setEnabled(true);
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131100829));
        refreshStepTwenty();
    }

    /**
     * The back path into step 20, with the same field setup; the content is left disabled.
     */
    private void backToStepTwenty() {
        showPanel(levelPanel, 20, false, true, true, true, true, true);
        customInputEdit.setFocusable(true);
        customInputEdit.setClickable(true);
        customInputEdit.setFocusableInTouchMode(true);
        customInputEdit.setEnabled(true);
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131100829));
        refreshStepTwenty();
    }

    static boolean isPagerSyncing(WelcomeActivity activity) {
        return activity.pagerSyncing;
    }

    static void setSecondTranslationY(WelcomeActivity activity, float translationY) {
        activity.secondTranslationY = translationY;
    }

    /**
     * Step 17 re-marks the stored activityLevel, so a user who comes back sees the earlier choice.
     */
    private void showStepSeventeen() {
        showPanel(headerView, 17, true, true, true, true, true, true);
        selectActivityLevel(activityLevel);
    }

    private void backToStepSeventeen() {
        showPanel(headerView, 17, false, true, true, true, true, true);
        selectActivityLevel(activityLevel);
    }

    static int getFirstPagerIndex(WelcomeActivity activity) {
        return activity.firstPagerIndex;
    }

    static void setSecondTranslationX(WelcomeActivity activity, float translationX) {
        activity.secondTranslationX = translationX;
    }

    /**
     * Step 1 (gender). Back is shown only when firstStepBackEnabled is set.
     */
    private void showStepOne() {
        if (firstStepBackEnabled) {
            showPanel(genderContainer, 1, true, true, true, true, true, true);
        } else {
            showPanel(genderContainer, 1, true, false, true, true, true, true);
        }
        // A pending swap turns 1 into 0 or 0 into 1 and redraws the cards and pager icons.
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
            showPanel(genderContainer, 1, false, true, true, true, true, true);
        } else {
            showPanel(genderContainer, 1, false, false, true, true, true, true);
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
        // The action text goes back to rp_next because steps 14 and 22 replace it.
        actionLabel.setText(getString(R.string.rp_next));
    }

    static EditText getCustomInput(WelcomeActivity activity) {
        return activity.customInputEdit;
    }

    static void setPagerSyncing(WelcomeActivity activity, boolean syncing) {
        activity.pagerSyncing = syncing;
    }

    /**
     * Step 10, the birth-year picker.
     */
    private void showStepTen() {
        showPanel(birthYearPanel, 10, true, true, true, true, true, true);
        refreshStepTen();
    }

    private void backToStepTen() {
        showPanel(birthYearPanel, 10, false, true, true, true, true, true);
        refreshStepTen();
    }

    static float getHeight(WelcomeActivity activity) {
        return activity.height;
    }

    static void setBirthYear(WelcomeActivity activity, int year) {
        activity.birthYear = year;
    }

    /**
     * Step 11 loads the body image, scrolls the step-20 list to its top and refreshes;
     * backToStepEleven skips the scroll reset.
     */
    private void showStepEleven() {
        showPanel(heightPanel, 11, true, true, true, true, true, true);
        initStepEleven();
        prepareStepEleven();
        refreshStepEleven();
    }

    private void backToStepEleven() {
        showPanel(heightPanel, 11, false, true, true, true, true, true);
        initStepEleven();
        refreshStepEleven();
    }

    static int getGender(WelcomeActivity activity) {
        return activity.gender;
    }

    static void setFirstPagerIndex(WelcomeActivity activity, int index) {
        activity.firstPagerIndex = index;
    }

    /**
     * Step 12 (current weight). refreshStepTwelve redraws the unit buttons, the ruler range and
     * the BMI line.
     */
    private void showStepTwelve() {
        showPanel(weightPanel, 12, true, true, true, true, true, true);
        refreshStepTwelve();
    }

    private void backToStepTwelve() {
        showPanel(weightPanel, 12, false, true, true, true, true, true);
        refreshStepTwelve();
    }

    static float getMeasurement(WelcomeActivity activity) {
        return activity.measurement;
    }

    static void setBodyShapeOption(WelcomeActivity activity, int option) {
        activity.bodyShapeOption = option;
    }

    /**
     * currentStep is set again after showPanel, which has already written 13.
     */
    private void showStepThirteen() {
        showPanel(goalPanel, 13, true, true, true, true, true, true);
        refreshStepThirteen();
        currentStep = 13;
    }

    /**
     * The back path into step 13 (goal weight).
     */
    private void backToStepThirteen() {
        showPanel(goalPanel, 13, false, true, true, true, true, true);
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

    /**
     * Step 15 in the continueView layout. The weight texts and the pace result are written before
     * the page is shown.
     */
    private void showStepFifteen() {
        goalValueText.setText(formatWeight(currentWeight));
        goalTextView.setText(formatWeight(targetWeight));
        updateWeightSummary();
        showPanel(continueView, 15, true, true, true, true, true, true);
        actionLabel.setText(getString(R.string.rp_next));
    }

    /**
     * Step 14 (day rows). It is reached forward from step 15, from a non-OK purchase result and on
     * restore.
     */
    private void backToStepFourteen() {
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // No progress bar and no next button; the top bar stays visible because back is shown, and
        // the action text reads done.
        showPanel(goalSectionView, 14, false, true, false, false, true, true);
        refreshStepFourteen();
        actionLabel.setText(getString(R.string.done));
    }

    static int getActivityLevel(WelcomeActivity activity) {
        return activity.activityLevel;
    }

    static void setSelectedLevel(WelcomeActivity activity, int level) {
        activity.selectedLevel = level;
    }

    /**
     * Step 2 has no back, progress or next, so showPanel hides the whole top bar.
     */
    private void showStepTwo() {
        showPanel(imageSectionView, 2, true, false, false, false, true, true);
        refreshStepTwo();
    }

    /**
     * The back path into the continueView step 15; it also repaints the top bar.
     */
    private void backToStepFifteen() {
        showPanel(continueView, 15, false, true, true, true, true, true);
        goalValueText.setText(formatWeight(currentWeight));
        goalTextView.setText(formatWeight(targetWeight));
        updateWeightSummary();
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131100829));
    }

    static int getSecondPagerIndex(WelcomeActivity activity) {
        return activity.secondPagerIndex;
    }

    static void setSelectedChoice(WelcomeActivity activity, int choice) {
        activity.selectedChoice = choice;
    }

    /**
     * Step 4 only refreshes the next button.
     */
    private void showStepFour() {
        showPanel(stepFourPage, 4, true, true, true, true, true, true);
        refreshStepFour();
    }

    private void backToStepTwo() {
        showPanel(imageSectionView, 2, false, false, false, false, true, true);
    }

    static TextView getResultText(WelcomeActivity activity) {
        return activity.resultText;
    }

    static void setHeight(WelcomeActivity activity, float value) {
        activity.height = value;
    }

    /**
     * Step 5 (two toggles) hides the shadow.
     */
    private void showStepFive() {
        showPanel(dividerView, 5, true, true, true, true, false, true);
        // The first logo resource is used when bodyShapeOption is 1, the second for 0 and for -1.
        Glide.with(this).load(Integer.valueOf(bodyShapeOption == 1 ? 2131231563 : 2131231562)).into(logoImage);
        refreshStepFive();
    }

    /**
     * The back path into step 4, with the action text reset to rp_next.
     */
    private void backToStepFour() {
        showPanel(stepFourPage, 4, false, true, true, true, true, true);
        actionLabel.setText(R.string.rp_next);
        refreshStepFour();
    }

    static int getHeightUnit(WelcomeActivity activity) {
        return activity.heightUnit;
    }

    static void setMeasurement(WelcomeActivity activity, float value) {
        activity.measurement = value;
    }

    /**
     * pagerSyncing is cleared before syncFirstPager sets it again.
     */
    private void showStepSix() {
        showPanel(heightContainer, 6, true, true, true, true, true, true);
        pagerSyncing = false;
        syncFirstPager();
    }

    private void backToStepFive() {
        showPanel(dividerView, 5, false, true, true, true, false, true);
        Glide.with(this).load(Integer.valueOf(bodyShapeOption == 1 ? 2131231563 : 2131231562)).into(logoImage);
        refreshStepFive();
    }

    static int getWeightUnit(WelcomeActivity activity) {
        return activity.unitSystem;
    }

    static void setSecondPagerIndex(WelcomeActivity activity, int index) {
        activity.secondPagerIndex = index;
    }

    /**
     * Step 7, the target-shape pager, synced from secondPagerIndex.
     */
    private void showStepSeven() {
        showPanel(weightContainer, 7, true, true, true, true, true, true);
        pagerSyncing = false;
        syncSecondPager();
    }

    private void backToStepSix() {
        showPanel(heightContainer, 6, false, true, true, true, true, true);
        pagerSyncing = false;
        syncFirstPager();
    }

    static View getPickerContainer(WelcomeActivity activity) {
        return activity.pickerContainer;
    }

    static void setHeightUnit(WelcomeActivity activity, int unit) {
        activity.heightUnit = unit;
    }

    /**
     * Step 8 (body parts) recomputes the BMI line through refreshStepEight.
     */
    private void showStepEight() {
        showPanel(activityPanel, 8, true, true, true, true, true, true);
        refreshStepEight(false);
    }

    private void backToStepSeven() {
        showPanel(weightContainer, 7, false, true, true, true, true, true);
        pagerSyncing = false;
        syncSecondPager();
    }

    static int getPickerIndex(WelcomeActivity activity) {
        return activity.pickerIndex;
    }

    static void setWeightUnit(WelcomeActivity activity, int unit) {
        activity.unitSystem = unit;
    }

    /**
     * Step 9 shows the help page; nothing needs refreshing.
     */
    private void showStepNine() {
        showPanel(contentPanel, 9, true, true, true, true, true, true);
    }

    /**
     * The back path into step 8 reloads the gender image set into the level image views: the male
     * set when gender is 1, otherwise the female set.
     */
    private void backToStepEight() {
        showPanel(activityPanel, 8, false, true, true, true, true, true);
        refreshStepEight(false);
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_gender)).into(levelBackgroundImage);
        if (gender == 1) {
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_male)).into(levelImageOne);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_arm_male)).into(levelImageTwo);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_abs_male)).into(levelImageThree);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_leg_male)).into(levelImageFour);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_other_male)).into(levelImageFive);
        } else {
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_female)).into(levelImageOne);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_arm_female)).into(levelImageTwo);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_abs_female)).into(levelImageThree);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_leg_female)).into(levelImageFour);
            Glide.with(this).load(Integer.valueOf(R.drawable.ic_welcome_part_other_female)).into(levelImageFive);
        }
    }

    static ImageView getPickerIcon(WelcomeActivity activity) {
        return activity.pickerIcon;
    }

    static void setPickerIndex(WelcomeActivity activity, int index) {
        activity.pickerIndex = index;
    }

    /**
     * The alternate step 15 in the bodyLabel layout, opened by showResultStep after an OK purchase
     * result.
     */
    private void showStepFifteenSummary() {
        summaryCurrentWeight.setText(formatWeight(currentWeight));
        summaryTargetWeight.setText(formatWeight(targetWeight));
        updateWeightSummary();
        showPanel(bodyLabel, 15, true, true, true, true, true, true);
        actionLabel.setText(getString(R.string.rp_next));
    }

    private void backToStepNine() {
        showPanel(contentPanel, 9, false, true, true, true, true, true);
    }

    static TextView getHintText(WelcomeActivity activity) {
        return activity.hintText;
    }

    static void setPickerOffset(WelcomeActivity activity, int offset) {
        activity.pickerOffset = offset;
    }

    /**
     * Flips one step-20 option between checked and unchecked. Numbers 1–5 pick the row, and any
     * other number falls back to row 1. The stored state is the check view's content description.
     */
    private void toggleOption(Integer integer) {
        View option;
        ImageView check;
        if (integer.intValue() == 1) {
            option = this.levelOptionOne;
            check = this.levelCheckOne;
        } else if (integer.intValue() == 2) {
            option = levelOptionTwo;
            check = levelCheckTwo;
        } else if (integer.intValue() == 3) {
            option = levelOptionThree;
            check = levelCheckThree;
        } else if (integer.intValue() == 4) {
            option = levelOptionFour;
            check = levelCheckFour;
        } else if (integer.intValue() == 5) {
            option = levelOptionFive;
            check = levelCheckFive;
        } else {
            option = this.levelOptionOne;
            check = this.levelCheckOne;
        }
        // A checked row becomes unchecked and any other row becomes checked. A check whose
        // description is any other object than checkedDescription counts as unchecked.
        if (check.getContentDescription() == checkedDescription) {
            option.setBackgroundResource(2131231816);
            check.setImageResource(2131231900);
            check.setContentDescription(uncheckedDescription);
            // Option five also shows or hides the custom-answer field with its two icons.
            if (option == levelOptionFive) {
                customInputEdit.setVisibility(View.GONE);
                inputIconImage.setVisibility(View.GONE);
                inputCheckImage.setVisibility(View.GONE);
            }
        } else {
            option.setBackgroundResource(2131231818);
            check.setImageResource(R.drawable.bg_welcome_selected);
            check.setContentDescription(checkedDescription);
            if (option == levelOptionFive) {
                customInputEdit.setVisibility(View.VISIBLE);
                inputIconImage.setVisibility(View.VISIBLE);
                inputCheckImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The back path into the bodyLabel step 15. The header is sized once, after the next layout.
     */
    private void backToStepFifteenSummary() {
        showPanel(bodyLabel, 15, false, true, true, true, true, true);
        // summaryContent must have been measured before its height can decide the header size,
        // hence the layout listener.
        summaryContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = WelcomeActivity.getSummaryLayout(WelcomeActivity.this).getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WelcomeActivity.getSummaryBanner(WelcomeActivity.this)
                        .getLayoutParams();
                // Under 600 dp the header gets dp_220, and above 750 dp it gets dp_280. Between
                // the two it shrinks to dp_220, with a one-line title, only when the summary
                // content measured less than dp_400. A 700 dp screen whose content measures 450 px
                // keeps its header as laid out.
                int screenHeight = ScreenUtils.getScreenHeightDp(WelcomeActivity.this);
                // 根据屏幕高度调整顶部区域高度
                if (screenHeight < 600) {
                    layoutParams.height = WelcomeActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_220);
                    WelcomeActivity.getSummaryBanner(WelcomeActivity.this).setLayoutParams(layoutParams);
                } else if (screenHeight > 750) {
                    layoutParams.height = WelcomeActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_280);
                    WelcomeActivity.getSummaryBanner(WelcomeActivity.this).setLayoutParams(layoutParams);
                } else if (measuredHeight < WelcomeActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_400)) {
                    WelcomeActivity.getSummaryTitle(WelcomeActivity.this).setMaxLines(1);
                    layoutParams.height = WelcomeActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_220);
                    WelcomeActivity.getSummaryBanner(WelcomeActivity.this).setLayoutParams(layoutParams);
                }
                // The listener is removed after its first pass, so later layouts leave the header
                // as set.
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

    /**
     * Called from onDestroy through releaseResources.
     */
    private void stopScrollImages() {
        firstAutoScrollImage.stopScroll();
        centerAutoImage.stopScroll();
        rightAutoImage.stopScroll();
    }

    /**
     * Click handler for the step-20 options. It ignores taps while keys are locked, locks them
     * briefly, toggles the option, records its number, and redraws the day count and the next
     * button.
     */
    private View.OnClickListener createOptionClickListener(int option) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = WelcomeActivity.this;
                // isKeyLocked and lockKeysBriefly come from BaseActivity; every handler here
                // checks the lock first, so a tap that arrives while it is set does nothing.
                if (activity.isKeyLocked) {
                    return;
                }
                activity.lockKeysBriefly();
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

    /**
     * Maps the five step-17 row ids to 1–5; any other id gives 1. The annotation silences the lint
     * warning about switching on resource ids.
     */
    @SuppressLint("NonConstantResourceId")
    private void setActivityLevelFromId(int id) {
        switch (id) {
            case R.id.welcome_view0_view_1:
                activityLevel = 1;
                break;
            case R.id.welcome_view0_view_2:
                activityLevel = 2;
                break;
            case R.id.welcome_view0_view_3:
                activityLevel = 3;
                break;
            case R.id.welcome_view0_view_4:
                activityLevel = 4;
                break;
            case R.id.welcome_view0_view_5:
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

    static void setTouchDownX(WelcomeActivity activity, float touchDownX) {
        activity.touchDownX = touchDownX;
    }

    /**
     * Text for a stored weight. With unitSystem 0 it is the value itself, rounded half-up to one
     * decimal, followed by the lbs or rp_lb label depending on isMetric. Otherwise it is
     * MathUtils.convertToKg(weight, 1), rounded the same way, followed by the kg label. A stored
     * 150.25 with unitSystem 0 gives 150.3, because 150.25 is exact in binary and rounds up.
     */
    private String formatWeight(float weight) {
        String text;
        if (this.unitSystem == 0) {
            BigDecimal decimal = new BigDecimal(weight).setScale(1, 4);
            String unit = this.isMetric ? getString(R.string.lbs) : getString(R.string.rp_lb);
            text = decimal.toPlainString() + " " + unit;
        } else {
            text = new BigDecimal(MathUtils.convertToKg(weight, 1)).setScale(1, 4).toPlainString() + " " + getString(R.string.rp_kg);
        }
        return text;
    }

    /**
     * Logs a step tip. Outside pages 2 and 17–22 (judged by visibleStageIndex), the tip gets a
     * decoded suffix when PrefsStore's variant is on and is left as it was otherwise.
     */
    private void logStepEvent(String tip) {
        int page = this.visibleStageIndex;
        if (page != 2 && page != 17 && page != 18 && page != 19 && page != 20 && page != 21 && page != 22) {
            if (PrefsStore.INSTANCE.isVariantEnabled(this)) {
                tip = tip + StringDecoder.decode("", "");
            } else {
                tip = "" + tip;
            }
        }
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), tip);
    }

    static TextView getBmiValueText(WelcomeActivity activity) {
        return activity.bmiValueText;
    }

    static void setTouchDownY(WelcomeActivity activity, float touchDownY) {
        activity.touchDownY = touchDownY;
    }

    /**
     * Returns PlanManager's saved days. An empty list is filled with 1, 3 and 5, while a null
     * result is passed through as null.
     */
    private ArrayList<Integer> getDefaultWorkoutDays() {
        ArrayList<Integer> days = PlanManager.getCompletedDays(this);
        if (days != null && days.size() == 0) {
            days.add(1);
            days.add(3);
            days.add(5);
        }
        return days;
    }

    static TextView getCurrentWeightText(WelcomeActivity activity) {
        return activity.goalValueText;
    }

    /**
     * Forward navigation for other classes, the same as advanceStep(1).
     */
    static void performNext(WelcomeActivity activity) {
        activity.onNextClicked();
    }

    /**
     * Hides the soft keyboard using customInputEdit's window token, so step 20 must already be
     * inflated. If the service is not found, nothing happens.
     */
    private void hideInputKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(StringDecoder.decode("", ""));
        if (manager != null) {
            manager.hideSoftInputFromWindow(this.customInputEdit.getWindowToken(), 0);
        }
    }

    /**
     * Loads the step-11 body image by gender and, while the sizes it needs are unknown, measures
     * them after layout.
     */
    private void initBodyImages() {
        Glide.with(this)
                .load(Integer.valueOf(this.gender == 1 ? 2131231531 : 2131231530))
                .into(this.heightIconView);
        // Each of the three listeners removes itself after its first call, so calling this again
        // only adds listeners while a measurement is still 0.
        if (this.backgroundHeight == 0 || this.heightPadding == 0) {
            this.heightBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    WelcomeActivity activity = WelcomeActivity.this;
                    WelcomeActivity.setHeightBackgroundValue(activity, WelcomeActivity.getHeightBackground(activity).getHeight());
                    WelcomeActivity.getHeightBackground(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Offsets are refreshed only when pendingIndex is non-zero; otherwise the
                    // height is just stored.
                    if (WelcomeActivity.getPendingIndex(WelcomeActivity.this) != 0) {
                        WelcomeActivity.refreshRulerOffsets(WelcomeActivity.this);
                    }
                }
            });
            this.heightFooter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A 400 px background gives a heightPadding of 120.
                    WelcomeActivity.setHeightPadding(WelcomeActivity.this, (int) (WelcomeActivity.getBackgroundView(WelcomeActivity.this).getHeight() * 0.3f));
                    WelcomeActivity.getBackgroundView(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (WelcomeActivity.getLastPosition(WelcomeActivity.this) != 0) {
                        WelcomeActivity.refreshRulerOffsets(WelcomeActivity.this);
                    }
                }
            });
            this.heightIconView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = WelcomeActivity.getHeightIconView(WelcomeActivity.this).getHeight();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) WelcomeActivity.getHeightIconView(WelcomeActivity.this).getLayoutParams();
                    // The width is 32% of the measured height, so a 500 px tall icon becomes 160
                    // px wide.
                    lp.width = (int) ((float) height * 0.32f);
                    WelcomeActivity.getHeightIconView(WelcomeActivity.this).setLayoutParams(lp);
                    WelcomeActivity.getHeightIconView(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // The shape adapters follow the chosen pager indexes when they exist.
        refreshCurrentBodyImage();
        refreshTargetBodyImage();
    }

    static TextView getTargetWeightText(WelcomeActivity activity) {
        return activity.goalTextView;
    }

    /**
     * Lets other classes toggle a step-20 option by number.
     */
    static void performToggleWorkoutDay(WelcomeActivity activity, Integer day) {
        activity.toggleWorkoutDay(day);
    }

    /**
     * Builds step 18 the first time it is called: two choice buttons that record choiceIndex,
     * redraw, and after 400 ms set PrefsStore's choice flag and move on.
     */
    private void initChoiceQuestion() {
        if (this.stepOnePanel == null) {
            ((ViewStub) findViewById(R.id.view_stub_choice)).inflate();
            this.stepOnePanel = findViewById(R.id.step_choice);
            TextView title = this.stepOnePanel.findViewById(R.id.tv_choice_title);
            ImageView jobImage = this.stepOnePanel.findViewById(R.id.iv_job);
            this.firstChoiceView = this.stepOnePanel.findViewById(R.id.tv_first_choice);
            this.secondChoiceView = this.stepOnePanel.findViewById(R.id.tv_second_choice);
            title.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            this.firstChoiceView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
            this.secondChoiceView.setTypeface(FontCache.getInstance().getMediumTypeface(this));
            // The first button stores choiceIndex 0 and the choice flag false; the second stores 1
            // and true.
            this.firstChoiceView.setOnClickListener((v) -> {  if (this.isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                setChoiceIndex(this, 0);
                refreshChoiceButtons(this);
                // The delay leaves the new highlight on screen for 400 ms. From step 18,
                // goToPage(this, 1) leads to step 1, and the second button's goToPage(this, 0)
                // leads to step 19.
                new Handler().postDelayed(() -> {
                    PrefsStore.INSTANCE.setChoiceFlag(this, false);
                    goToPage(this, 1);
                }, 400L);
             });
            this.secondChoiceView.setOnClickListener((v) -> {  if (this.isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                setChoiceIndex(this, 1);
                refreshChoiceButtons(this);
                new Handler().postDelayed(() -> {
                    PrefsStore.INSTANCE.setChoiceFlag(this, true);
                    goToPage(this, 0);
                }, 400L);
             });
            jobImage.setImageResource(2131231076);
        }
    }

    /**
     * Final save. It writes every answer and then opens MainActivity. It runs only when
     * advanceStep leaves step 14.
     */
    private void completeWelcome() {
        String label = StringDecoder.decode("", "");
        int selectedGender = this.gender;
        if (selectedGender == 1) {
            label = StringDecoder.decode("", "");
        } else if (selectedGender == 0) {
            label = StringDecoder.decode("", "");
        }
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        VersionUtils.instance.markUpgraded(this);
        // Gender 1 is saved as 1; 0 and an unanswered -1 both become 2.
        UserPrefs.setUserGender(this, this.gender == 1 ? 1 : 2);
        // A choiceIndex other than 0 or 1 saves nothing to IapUtils.
        int choice = this.choiceIndex;
        if (choice == 0) {
            IapUtils.saveChoice(this, 0);
            IapUtils.saveState(this, StringDecoder.decode("", ""), 2);
        } else if (choice == 1) {
            IapUtils.saveChoice(this, 1);
            IapUtils.saveState(this, StringDecoder.decode("", ""), 2);
        }
        // Both body shapes are saved as raw pager indexes and logged plus one.
        UserPrefs.setWelcomeEatSameTime(this, this.eatSameTimeChoice);
        UserPrefs.setWelcomeCurrentBodyShape(this, this.firstPagerIndex);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + (this.firstPagerIndex + 1));
        UserPrefs.setWelcomeTargetBodyShape(this, this.secondPagerIndex);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + (this.secondPagerIndex + 1));
        try {
            // Calendar fields 1, 2, 5, 11, 12, 13 and 14 are YEAR, MONTH, DAY_OF_MONTH,
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this is January 1 of birthYear at
            // local midnight. Any exception is swallowed, so the later saves still run.
            Calendar c = Calendar.getInstance();
            c.set(1, this.birthYear);
            c.set(2, 0);
            c.set(5, 1);
            c.set(11, 0);
            c.set(12, 0);
            c.set(13, 0);
            c.set(14, 0);
            UserPrefs.setUserBirthDate(this, c.getTimeInMillis());
        } catch (Exception ex) {
        }
        UserPrefs.setHeightUnit(this, this.heightUnit);
        UserPrefs.setWeightUnit(this, this.unitSystem);
        UserPrefs.setLastInputHeight(this, this.heightCm);
        // The weight entry is stamped with BloodPressureUtils.truncate applied to the current
        // time, and carries currentWeight and heightCm as they are.
        RateHistory.saveEntry(this, BloodPressureUtils.truncate(System.currentTimeMillis()), this.currentWeight, this.heightCm);
        UserPrefs.setTargetWeight(this, this.targetWeight);
        // The logged pace is goalLevelIndex × 0.1 + 0.5 rounded half-up, so index 5 logs 1.0 and
        // index 0 logs 0.5.
        BigDecimal bigDecimal = new BigDecimal(this.goalLevelIndex * 0.1f + 0.5f).setScale(1, 4);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + bigDecimal.floatValue());
        UserPrefs.setWelcomeLevel(this, this.goalLevelIndex);
        UserPrefs.setNewUser(this, false);
        // The chosen days are saved after the user is marked as no longer new.
        PlanManager.saveCompletedDays(this, this.selectedOptions);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), false);
        // This check uses app.rates.RemoteConfig, a different class from the imported
        // app.workout2.RemoteConfig.
        if (app.rates.RemoteConfig.isTtsEnabled(this)) {
            intent.putExtra(StringDecoder.decode("", ""), true);
        }
        AppStateTracker.Companion tracker = AppStateTracker.shared;
        tracker.getInstance().markStep(StringDecoder.decode("", ""));
        tracker.getInstance().markSource(StringDecoder.decode("", ""));
        startActivity(intent);
        // finish removes the welcome flow, so back from MainActivity does not return to it.
        finish();
    }

    static ImageView getRightImage(WelcomeActivity activity) {
        return activity.rightImage;
    }

    /**
     * Lets other classes set selectedOption and redraw the step-20 options.
     */
    static void performOptionSelected(WelcomeActivity activity, int option) {
        activity.selectOption(option);
    }

    /**
     * Builds step 21 the first time it is called, with an HTML-formatted text whose markers are
     * replaced before parsing.
     */
    private void initInfoStep() {
        if (this.infoPanel == null) {
            ((ViewStub) findViewById(R.id.vs_graduate)).inflate();
            this.infoPanel = findViewById(R.id.rl_graduate);
            TextView title = this.infoPanel.findViewById(R.id.tv_graduate_text1);
            TextView content = this.infoPanel.findViewById(R.id.welcome_graduate_view_1_text);
            title.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            content.setTypeface(FontCache.getInstance().getRegularTypeface(this));
            content.setText(Html.fromHtml(getResources().getString(R.string.help_who_lose_weight_before_gpt)
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        }
    }

    /**
     * Styles a day row: a text colour parsed from the decoded value for its state, and the enabled
     * or disabled week background.
     */
    private void setOptionStyle(TextView view, boolean selected) {
        String colorText;
        String colorKey;
        if (selected) {
            colorText = "";
            colorKey = "";
        } else {
            colorText = "";
            colorKey = "";
        }
        view.setTextColor(Color.parseColor(StringDecoder.decode(colorText, colorKey)));
        view.setBackgroundResource(selected ? R.drawable.shape_bg_week_enable : R.drawable.shape_bg_week_disable);
    }

    static ImageView getLeftImage(WelcomeActivity activity) {
        return activity.leftImage;
    }

    /**
     * Lets listeners format a weight with the current unitSystem.
     */
    static String formatWeightText(WelcomeActivity activity, float weight) {
        return activity.formatWeight(weight);
    }

    /**
     * Builds step 19 the first time it is called: two unit labels, the ruler, its value text and
     * an indicator image.
     */
    private void initWeightRulerStep() {
        if (this.weightRulerPanel == null) {
            ((ViewStub) findViewById(R.id.vs_lose_history)).inflate();
            this.weightRulerPanel = findViewById(R.id.rl_lose_history);
            this.weightRulerTitle = findViewById(R.id.tv_lose_his_view_text1);
            this.imperialLabel = findViewById(R.id.tv_lose_his_view_unit_kg);
            this.metricLabel = findViewById(R.id.tv_lose_his_view_unit_lb);
            this.rulerValueLabel = findViewById(R.id.tv_lose_his_view_unit);
            this.rulerValueText = findViewById(R.id.tv_lose_his_view_value);
            this.rulerView = findViewById(R.id.rv_lose_his_view);
            this.weightImage = findViewById(R.id.iv_lose_his_view_indicator);
            // The second label reads lbs when isMetric is set and rp_lb otherwise.
            if (this.isMetric) {
                this.metricLabel.setText(getString(R.string.lbs));
            } else {
                this.metricLabel.setText(getString(R.string.rp_lb));
            }
            this.weightRulerTitle.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            this.imperialLabel.setTypeface(FontCache.getInstance().getRegularTypeface(this));
            // The first label sets unitSystem 1 and heightUnit 0. Both labels then redraw the
            // height unit buttons and this ruler.
            this.imperialLabel.setOnClickListener((v) -> {  if (this.isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                setUnitMode(this, 1);
                setTabIndex(this, 0);
                refreshUnitButtons(this);
                refreshRulerMode(this);
             });
            this.metricLabel.setOnClickListener((v) -> {  if (this.isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                setUnitMode(this, 0);
                setTabIndex(this, 3);
                // The second label sets unitSystem 0 and heightUnit 3 and copies the ruler's
                // current value, rounded to one decimal, into rulerStartValue, so the ruler
                // redraws around the value it showed.
                setCurrentValue(this, new BigDecimal(getRulerValue(this)).setScale(1, 4).floatValue());
                refreshUnitButtons(this);
                refreshRulerMode(this);
             });
            // Stores each ruler value in rulerStartValue: rounded to one decimal when unitSystem
            // is 0, converted with convertToKg otherwise. The label always shows the rounded ruler
            // number.
            this.rulerView.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float value, boolean fromUser) {
                    double rawValue = value;
                    BigDecimal decimal = new BigDecimal(rawValue).setScale(1, 4);
                    if (WelcomeActivity.getUnitMode(WelcomeActivity.this) == 0) {
                        WelcomeActivity.setCurrentValue(WelcomeActivity.this, decimal.floatValue());
                    } else {
                        WelcomeActivity.setCurrentValue(WelcomeActivity.this, (float) MathUtils.convertToKg(rawValue, 1));
                    }
                    WelcomeActivity.getValueLabel(WelcomeActivity.this).setText(decimal.toPlainString());
                }
            });
            // shrink the illustration on small screens
            if (ScreenUtils.getScreenWidth(this) <= 720) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.weightImage.getLayoutParams();
                lp.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                this.weightImage.setLayoutParams(lp);
            }
            this.rulerValueText.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            // Restored values win over the stored preference and the baseWeight default.
            if (!this.restoredState) {
                this.unitSystem = UserPrefs.getWeightUnit(this);
            }
            if (!this.restoredState) {
                this.baseWeight = (float) MathUtils.convertToKg(10.0, 1);
            }
        }
    }

    /**
     * Launches the flow with no transition animation.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Reached only through this accessor.
     */
    static ShapeAdapter getCurrentShapeAdapter(WelcomeActivity activity) {
        return activity.currentShapeAdapter;
    }

    static void requestHideKeyboard(WelcomeActivity activity) {
        activity.hideInputKeyboard();
    }

    /**
     * Builds step 22 the first time it is called.
     */
    private void initSummaryStep() {
        if (this.summaryPanel == null) {
            ((ViewStub) findViewById(R.id.vs_personal_plan)).inflate();
            this.summaryPanel = findViewById(R.id.rl_personal_plan);
            TextView title = findViewById(R.id.tv_personal_plan_text1);
            TextView content = findViewById(R.id.tv_personal_plan_text2);
            title.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            content.setTypeface(FontCache.getInstance().getLightTypeface(this));
            content.setText(Html.fromHtml(getString(R.string.here_are_a_few_personalized_plan_gpt)
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        }
    }

    /**
     * Opens the weight picker on the current or target weight, converted with convertFromKg for
     * unitSystem and rounded to one decimal. Saving stores the value, switches units, and redraws
     * every weight text, the BMI and the next button.
     */
    private void showWeightDialog(boolean isTarget) {
        // The picker shows the converted value, while the stored value keeps its own unit.
        float floatValue = new BigDecimal(MathUtils.convertFromKg(isTarget ? this.targetWeight : this.currentWeight, this.unitSystem)).setScale(1, 4).floatValue();
        new WeightPickerDialog(this, isTarget, floatValue, this.unitSystem, new WeightPickerDialog.WeightPickerListener() {
            @Override
            public void onSave(ThemedAlertDialog dialog) {
                WeightPickerDialog picker = (WeightPickerDialog) dialog;
                float value;
                // A non-zero unit index keeps the picked number and sets unitSystem 0 and
                // heightUnit 3. Index 0 sets unitSystem 1 and heightUnit 0 and converts the number
                // with convertToKg.
                if (picker.getUnitIndex() != 0) {
                    value = picker.getSelectedValue();
                    WelcomeActivity.setTabIndex(WelcomeActivity.this, 3);
                    WelcomeActivity.setUnitMode(WelcomeActivity.this, 0);
                } else {
                    WelcomeActivity.setTabIndex(WelcomeActivity.this, 0);
                    WelcomeActivity.setUnitMode(WelcomeActivity.this, 1);
                    // The conversion reads unitSystem after it has just been set to 1.
                    value = (float) MathUtils.convertToKg(picker.getSelectedValue(), WelcomeActivity.getUnitMode(WelcomeActivity.this));
                }
                // A new target also sets hasCustomInput and recomputes the pace result.
                if (isTarget) {
                    WelcomeActivity.setTargetWeight(WelcomeActivity.this, value);
                    WelcomeActivity.onTargetWeightChanged(WelcomeActivity.this);
                } else {
                    WelcomeActivity.setCurrentWeight(WelcomeActivity.this, value);
                }
                // getCurrentWeightText and getGoalValueText return the same view, so it is written
                // twice with the current weight.
                TextView currentText = WelcomeActivity.getCurrentWeightText(WelcomeActivity.this);
                WelcomeActivity activity = WelcomeActivity.this;
                currentText.setText(WelcomeActivity.formatWeightText(activity, WelcomeActivity.getCurrentWeight(activity)));
                TextView targetText = WelcomeActivity.getTargetWeightText(WelcomeActivity.this);
                WelcomeActivity activity1 = WelcomeActivity.this;
                targetText.setText(WelcomeActivity.formatWeightText(activity1, WelcomeActivity.getTargetWeight(activity1)));
                TextView goalValueText = WelcomeActivity.getGoalValueText(WelcomeActivity.this);
                WelcomeActivity activity2 = WelcomeActivity.this;
                goalValueText.setText(WelcomeActivity.formatWeightText(activity2, WelcomeActivity.getCurrentWeight(activity2)));
                TextView targetValueText = WelcomeActivity.getTargetValueText(WelcomeActivity.this);
                WelcomeActivity activity3 = WelcomeActivity.this;
                targetValueText.setText(WelcomeActivity.formatWeightText(activity3, WelcomeActivity.getTargetWeight(activity3)));
                // Height buttons, target BMI, goal ruler and next button are redrawn for the new
                // unit.
                WelcomeActivity.refreshUnitButtons(WelcomeActivity.this);
                WelcomeActivity.refreshBmi(WelcomeActivity.this);
                WelcomeActivity.refreshWeightViews(WelcomeActivity.this);
                WelcomeActivity.refreshNextButton(WelcomeActivity.this);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    static SeekBar getCurrentShapeSeekBar(WelcomeActivity activity) {
        return activity.currentShapeSeekBar;
    }

    /**
     * Lets other classes run the keyboard-hiding touch check.
     */
    static boolean dispatchHandleTouch(WelcomeActivity activity, MotionEvent event) {
        return activity.handleTouch(event);
    }

    /**
     * Inflates every page once, in this order. It is called only from initViews, and each builder
     * returns early if its page already exists.
     */
    private void setupSteps() {
        // Later pages' listeners call methods that expect earlier pages to exist, so every page is
        // inflated up front rather than when it is first shown.
        DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
        initChoicePanel();
        initGenderStep();
        initChoiceQuestion();
        initWeightRulerStep();
        initHeightPanel();
        initInfoStep();
        initSummaryStep();
        initBirthYearStep();
        // initBodyShapeStep builds step 20 and initTargetShapeStep builds step 2; the wrapper
        // names do not follow the page numbers.
        initBodyShapeStep();
        initTargetShapeStep();
        initActivityStep();
        initWorkoutDaysStep();
        initIntroPanel();
        initBmiStep();
        initTargetWeightStep();
        initWeightPanel();
        initLevelStep();
        initPlanStep();
        initSeekBarSection();
        // initBottomBar builds step 5, initBmiStep step 6 and initLevelStep step 7.
        initBottomBar();
        initStepFour();
    }

    // Step 4's page (vs_view4): the first commit has no code that fills it
    private void initStepFour() {
        if (stepFourPage == null) {
            ((ViewStub) findViewById(R.id.vs_view4)).inflate();
            stepFourPage = findViewById(R.id.rl_view4);
        }
    }

    // -1 while no card is selected, 0 for the first card, 1 for the second
    private int selectedCard = -1;

    /**
     * Starts the three step-2 scrolling images, one drawable each, if all three exist. Distances
     * derive from 40% of the screen height: on a 2000 px screen the base is 800, giving 400, 456
     * and 376. The centre image gets -2, so it moves the opposite way.
     */
    private void initAutoScrollImages() {
        if (this.firstAutoScrollImage != null && this.centerAutoImage != null && this.rightAutoImage != null) {
            float screenHeight = ScreenUtils.getScreenHeight(this) * 0.4f;
            ArrayList<Integer> arrayList = new ArrayList<>(1);
            arrayList.add(Integer.valueOf(2131231832));
            ArrayList<Integer> arrayList2 = new ArrayList<>(1);
            arrayList2.add(Integer.valueOf(2131231833));
            ArrayList<Integer> arrayList3 = new ArrayList<>(1);
            arrayList3.add(Integer.valueOf(2131231834));
            try {
                // Called on every window focus gain.
                this.firstAutoScrollImage.startScroll(arrayList, 2, screenHeight * 0.5f, 1, true);
                this.centerAutoImage.startScroll(arrayList2, -2, 0.57f * screenHeight, 1, true);
                this.rightAutoImage.startScroll(arrayList3, 2, screenHeight * 0.47f, 1, true);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(getScreenName(), StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    static ScrollViewPager accessHeightPager(WelcomeActivity activity) {
        return activity.heightPager;
    }

    /**
     * Lets listeners call advanceStep with any offset.
     */
    static void accessMoveStep(WelcomeActivity activity, int step) {
        activity.moveStep(step);
    }

    /**
     * Builds step 20 the first time it is called. It picks one of two layouts by
     * DateFormats.isCompact and wires five options plus the custom-answer field.
     */
    private void initLevelPanel() {
        if (this.levelPanel == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.vs_train_method);
            // The layout resource must be set before inflate, which replaces the stub.
            if (DateFormats.isCompact()) {
                stub.setLayoutResource(2131558752);
            } else {
                stub.setLayoutResource(2131558751);
            }
            stub.inflate();
            this.levelPanel = findViewById(R.id.rl_train_method);
            View parentView = this.levelPanel.findViewById(R.id.parent);
            levelOptionOne = levelPanel.findViewById(R.id.welcome_train_method_view_1);
            levelOptionTwo = levelPanel.findViewById(R.id.welcome_train_method_view_2);
            levelOptionThree = levelPanel.findViewById(R.id.welcome_train_method_view_3);
            levelOptionFour = levelPanel.findViewById(R.id.welcome_train_method_view_4);
            levelOptionFive = levelPanel.findViewById(R.id.welcome_train_method_view_5);
            TextView itemOne = (TextView) levelPanel.findViewById(R.id.welcome_train_method_tv_top_text);
            TextView itemTwo = (TextView) levelPanel.findViewById(R.id.welcome_train_method_view_1_text);
            TextView itemThree = (TextView) levelPanel.findViewById(R.id.welcome_train_method_view_2_text);
            TextView itemFour = (TextView) levelPanel.findViewById(R.id.welcome_train_method_view_3_text);
            TextView itemFive = (TextView) levelPanel.findViewById(R.id.welcome_train_method_view_4_text);
            TextView itemSix = (TextView) levelPanel.findViewById(R.id.welcome_train_method_view_5_text);
            // The custom-answer field and its two icons stay hidden until option five is checked.
            customInputEdit = (EditText) levelPanel.findViewById(R.id.welcome_train_method_which_app_text);
            inputIconImage = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_which_app);
            inputCheckImage = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_which_app_top);
            levelCheckOne = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_view_1_img);
            levelCheckTwo = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_view_2_img);
            levelCheckThree = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_view_3_img);
            levelCheckFour = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_view_4_img);
            levelCheckFive = (ImageView) levelPanel.findViewById(R.id.welcome_train_method_view_5_img);
            itemOne.setTypeface(FontCache.getInstance().getTitleTypeface(this));
            itemTwo.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemThree.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemFour.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemFive.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemSix.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            levelScrollView = (NestedScrollView) levelPanel.findViewById(R.id.nested_scroll_view_1);
            customInputEdit.setTypeface(FontCache.getInstance().getInputTypeface(this));
            // KeyboardResizer is attached at build time and again on every focus change of the
            // field.
            KeyboardResizer.attach(this);
            customInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    KeyboardResizer.attach(WelcomeActivity.this);
                    // Nested scrolling is on only while the field has focus; losing focus also
                    // hides the keyboard.
                    if (hasFocus) {
                        WelcomeActivity.accessLevelScrollView(WelcomeActivity.this).setNestedScrollingEnabled(true);
                    } else {
                        WelcomeActivity.accessLevelScrollView(WelcomeActivity.this).setNestedScrollingEnabled(false);
                        WelcomeActivity.accessHideInput(WelcomeActivity.this);
                    }
                }
            });
            customInputEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    // Action 1 is ACTION_UP. Lifting the finger only starts the key lock, and
                    // returning false lets the field handle the touch as usual.
                    if (event.getAction() == 1) {
                        BaseActivity activity = WelcomeActivity.this;
                        if (activity.isKeyLocked) {
                            return false;
                        }
                        activity.lockKeysBriefly();
                    }
                    return false;
                }
            });
            // Tapping the page outside the field hides the keyboard.
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelcomeActivity.accessHideInput(WelcomeActivity.this);
                }
            });
            // The options carry the numbers 1–5, which toggleOption maps back to their rows.
            levelOptionOne.setOnClickListener(createStepClickListener(1));
            levelOptionTwo.setOnClickListener(createStepClickListener(2));
            levelOptionThree.setOnClickListener(createStepClickListener(3));
            levelOptionFour.setOnClickListener(createStepClickListener(4));
            levelOptionFive.setOnClickListener(createStepClickListener(5));
        }
    }

    /**
     * Moves the first card to the centre and the second aside. It returns at once if the first
     * card is already selected, so repeated taps do not restart the animation.
     */
    private void animateFirstState() {
        if (selectedCard == 0) {
            return;
        }
        firstHintView.setVisibility(View.GONE);
        secondHintView.setVisibility(View.GONE);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        // Each animator runs from the view's current value (getScaleX, getScaleY, getAlpha or
        // getTranslationX) to its end value, so an interrupted animation carries on from where it
        // stopped.
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getTranslationX(), firstCardCenterX}));
        firstCardLabel.setVisibility(View.GONE);
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getTranslationX(), firstCardCenterX}));
        // The second card moves to -secondCardSideX; its image fades to half and its background to
        // zero.
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getTranslationX(), -secondCardSideX}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getAlpha(), 0.5f}));
        // The other card is brought back to 1 only when it was the one selected before.
        if (selectedCard == 1) {
            list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleX(), 1.0f}));
            list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleY(), 1.0f}));
        }
        secondCardLabel.setVisibility(View.GONE);
        list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardBackground.getTranslationX(), -secondCardSideX}));
        list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardBackground.getAlpha(), 0.0f}));
        if (selectedCard == 1) {
            list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardBackground.getScaleX(), 1.0f}));
            list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardBackground.getScaleY(), 1.0f}));
        }
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + secondCardSideX);
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstCardCenterX);
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + secondCardCenterX);
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstCardSideX);
        // All animators run together over 500 ms.
        animatorSet.playTogether(list);
        animatorSet.setDuration(500L);
        animatorSet.start();
        // AdTracker's flag is false after the first card and true after the second.
        AdTracker.INSTANCE.setSecondStepShown(false);
        // selectedCard is updated after start, while the animation is running.
        selectedCard = 0;
    }

    /**
     * Reached only through this accessor.
     */
    static LevelPagerAdapter accessLevelAdapter(WelcomeActivity activity) {
        return activity.levelAdapter;
    }

    /**
     * Sets selectedCard to 1 or 0 and refreshes the next button.
     */
    static void accessUpdateCardSelection(WelcomeActivity activity, boolean selected) {
        activity.updateCardSelection(selected);
    }

    /**
     * Shows exactly one page. It runs initViews, hides every child of rl_welcome_parent, shows
     * content, sets the top bar's parts, records level as currentStep, and refreshes the next
     * button and the progress. showBackButton decides whether content ends up enabled: the forward
     * show methods pass true and the backTo methods pass false.
     */
    private void showPanel(final View content, int level, final boolean showBackButton, final boolean showBack, boolean showActivityHelper, boolean showNextButton, boolean showBackground, boolean showFooter) {
        DebugLog.log(getScreenName(), StringDecoder.decode("", "") + level);
        initViews();
        // Hiding every sibling first is what keeps exactly one page visible, whichever page was
        // shown before.
        ViewGroup container = (RelativeLayout) findViewById(R.id.rl_welcome_parent);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(View.GONE);
        }
        // showFooter controls the status bar view; only steps 22 and 14's callers differ here.
        findViewById(R.id.status_bar).setVisibility(showFooter ? View.VISIBLE : View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setEnabled(true);
        // The top bar is hidden only when back, progress and next are all off, as on step 2.
        if (showBack || showActivityHelper || showNextButton) {
            findViewById(R.id.rl_top).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_top).setVisibility(View.GONE);
        }
        backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        activityHelper.setVisibility(showActivityHelper ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(showNextButton ? View.VISIBLE : View.GONE);
        // mShadow follows showBackground; steps 5 and 18 turn it off.
        mShadow.setVisibility(showBackground ? View.VISIBLE : View.GONE);
        if (!showBackButton) {
            content.setEnabled(false);
        } else {
            content.setEnabled(true);
        }
        // currentStep is written before the refreshes because both of them read it.
        this.currentStep = level;
        refreshNextButtonState();
        restorePendingState();
        // Every page change hides the keyboard.
        hideKeyboard();
    }

    /**
     * Mirror of animateFirstState for the second card; it returns at once if the second card is
     * already selected.
     */
    private void animateSecondState() {
        if (selectedCard == 1) {
            return;
        }
        firstHintView.setVisibility(View.GONE);
        secondHintView.setVisibility(View.GONE);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getTranslationX(), secondCardCenterX}));
        secondCardLabel.setVisibility(View.GONE);
        list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardBackground.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(secondCardBackground, StringDecoder.decode("", ""), new float[]{secondCardBackground.getTranslationX(), secondCardCenterX}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getTranslationX(), firstCardSideX}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getAlpha(), 0.5f}));
        if (selectedCard == 0) {
            list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getScaleX(), 1.0f}));
            list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getScaleY(), 1.0f}));
        }
        firstCardLabel.setVisibility(View.GONE);
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getTranslationX(), firstCardSideX}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getAlpha(), 0.0f}));
        if (selectedCard == 0) {
            list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getScaleX(), 1.0f}));
            list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getScaleY(), 1.0f}));
        }
        animatorSet.playTogether(list);
        animatorSet.setDuration(500L);
        animatorSet.start();
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + secondCardCenterX);
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstCardSideX);
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + secondCardSideX);
        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstCardCenterX);
        this.selectedCard = 1;
        AdTracker.INSTANCE.setSecondStepShown(true);
    }

    /**
     * Reached only through this accessor.
     */
    static SeekBar accessSeekBar(WelcomeActivity activity) {
        return activity.seekBar;
    }

    static void accessAnimateFirstState(WelcomeActivity activity) {
        activity.animateFirstState();
    }

    /**
     * Builds step 17 the first time it is called, from one of two stubs chosen by
     * DateFormats.isCompact, and leaves every row unmarked.
     */
    private void initChoicePanel() {
        if (this.headerView == null) {
            DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
            (DateFormats.isCompact() ? (ViewStub) findViewById(R.id.vs_view0_right) : (ViewStub) findViewById(R.id.vs_view0)).inflate();
            // Both stubs are expected to produce a view with id rl_view0.
            this.headerView = findViewById(R.id.rl_view0);
            if (this.headerView == null) {
                DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
            }
            this.secondPanelTitle = (AppCompatTextView) this.headerView.findViewById(R.id.welcome_view0_tv_top_text);
            this.secondPanelTitle.setTypeface(FontCache.getInstance().getTitleTypeface(this));
            this.firstChoice = this.headerView.findViewById(R.id.welcome_view0_view_1);
            this.secondChoice = this.headerView.findViewById(R.id.welcome_view0_view_2);
            this.thirdChoice = this.headerView.findViewById(R.id.welcome_view0_view_3);
            this.fifthChoice = this.headerView.findViewById(R.id.welcome_view0_view_4);
            this.continueChoice = this.headerView.findViewById(R.id.welcome_view0_view_5);
            this.goalImageOne = (ImageView) this.headerView.findViewById(R.id.welcome_view0_view_1_select);
            this.goalImageTwo = (ImageView) this.headerView.findViewById(R.id.welcome_view0_view_2_select);
            this.goalImageThree = (ImageView) this.headerView.findViewById(R.id.welcome_view0_view_3_select);
            this.goalImageFour = (ImageView) this.headerView.findViewById(R.id.welcome_view0_view_4_select);
            this.goalImageFive = (ImageView) this.headerView.findViewById(R.id.welcome_view0_view_5_select);
            ((TextView) this.headerView.findViewById(R.id.welcome_view0_view_1_text)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(R.id.welcome_view0_view_2_text)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(R.id.welcome_view0_view_3_text)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(R.id.welcome_view0_view_4_text)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(R.id.welcome_view0_view_5_text)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            // Passing views selects the View overload of createOptionClickListener, which reads
            // the tapped view's id.
            View.OnClickListener firstListener = createOptionClickListener(this.firstChoice);
            this.firstChoice.setOnClickListener(firstListener);
            this.secondChoice.setOnClickListener(createOptionClickListener(this.secondChoice));
            this.thirdChoice.setOnClickListener(createOptionClickListener(this.thirdChoice));
            this.fifthChoice.setOnClickListener(createOptionClickListener(this.fifthChoice));
            this.continueChoice.setOnClickListener(createOptionClickListener(this.continueChoice));
            // 0 matches no row, so all five start unmarked.
            updateLevelButtons(0);
        }
    }

    /**
     * BMI for step 12 from the rounded height and the current weight.
     */
    private void updateBmiResult() {
        // bmi holds the height in metres squared: 165 cm gives 1.65 × 1.65 = 2.7225.
        float bmi = (((float) Math.round(this.heightCm)) / 100.0f) * (((float) Math.round(this.heightCm)) / 100.0f);
        // heightKg holds the current weight converted with lbToKg and rounded to one decimal.
        float heightKg = new BigDecimal(MathUtils.lbToKg(this.currentWeight, 1)).setScale(1, 4).floatValue();
        // A converted 65.0 kg over 2.7225 gives 23.87, rounded half-up to 23.9.
        float bmiKgStep = new BigDecimal(heightKg / bmi).setScale(1, 4).floatValue();
        // Values are rounded to one decimal first, so ≤ 18.4 covers everything under 18.5, ≤ 24.9
        // everything under 25, and ≤ 29.9 everything under 30; 23.9 selects the 18.5–25 text.
        if (bmiKgStep <= 18.4f) {
            this.bmiCategoryText.setText(getString(R.string.bmi_less_than_18_5_desc));
        } else if (bmiKgStep <= 24.9f) {
            this.bmiCategoryText.setText(getString(R.string.bmi_between_18_5_and_25_desc));
        } else if (bmiKgStep <= 29.9f) {
            this.bmiCategoryText.setText(getString(R.string.bmi_between_25_and_30_desc));
        } else {
            this.bmiCategoryText.setText(getString(R.string.bmi_greater_than_30_desc));
        }
        this.bmiValueText.setText(String.valueOf(bmiKgStep));
        // The BMI gauge gets the same rounded number as the text.
        this.bmiView.setCurrentBmi(bmiKgStep);
    }

    static ScrollViewPager accessSecondPager(WelcomeActivity activity) {
        return activity.secondPager;
    }

    /**
     * Reached only through this accessor.
     */
    static void accessAnimateSecondState(WelcomeActivity activity) {
        activity.animateSecondState();
    }

    /**
     * Builds step 10 the first time it is called: a year picker from 1960 to the current year and
     * a skip button.
     */
    private void initYearPicker() {
        if (this.birthYearPanel == null) {
            ((ViewStub) findViewById(R.id.vs_view10)).inflate();
            this.birthYearPanel = findViewById(R.id.rl_view10);
            ((TextView) this.birthYearPanel.findViewById(R.id.tv_view10_text1)).setTypeface(FontCache.getInstance().getTitleTypeface(this));
            this.yearPicker = (NumberPickerView) this.birthYearPanel.findViewById(R.id.npv_birth);
            this.yearPicker.setContentTextTypeface(FontCache.getInstance().getRobotoMedium(this));
            // The upper bound is read from the device clock each time the page is built.
            int startYear = Calendar.getInstance().get(Calendar.YEAR);
            int minYear = 1960;
            String[] displayedValues;
            // If the clock reports 1960 or earlier, the picker holds only the current year.
            if (startYear <= 1960) {
                displayedValues = new String[]{String.valueOf(startYear)};
                minYear = startYear;
            } else {
                // One entry per year, both ends included: a current year 64 years after 1960 gives
                // 65 entries.
                displayedValues = new String[((startYear - 1960) + 1)];
                for (int i = 0; i < displayedValues.length; i++) {
                    displayedValues[i] = String.valueOf(1960 + i);
                }
            }
            if (!this.hasRestoredState) {
                // The default is 1995, or the current year if that is earlier.
                this.selectedYear = Math.min(startYear, 1995);
            }
            this.yearPicker.setDisplayedValues(displayedValues);
            this.yearPicker.setMinValue(minYear);
            // Max is min plus the count minus one, so min and max span exactly the displayed
            // values.
            this.yearPicker.setMaxValue((minYear + displayedValues.length) - 1);
            this.yearPicker.setValue(this.selectedYear);
            this.yearPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    WelcomeActivity.accessSetSelectedYear(WelcomeActivity.this, newVal);
                }
            });
            // The skip button is looked up on the activity, not inside the page.
            TextView button = (TextView) findViewById(R.id.tv_view10_dont_want);
            button.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity = WelcomeActivity.this;
                    if (activity.isKeyLocked) {
                        return;
                    }
                    activity.lockKeysBriefly();
                    // Skip calls advanceStep(-1); from step 10 that still opens step 11, only the
                    // logged labels differ.
                    WelcomeActivity.accessMoveStep(WelcomeActivity.this, -1);
                }
            });
        }
    }

    /**
     * Redraws step 12's unit buttons and ruler for unitSystem, then the BMI.
     */
    private void updateUnitSelection() {
        int selectedTextColor;
        int unselectedTextColor;
        int unitBackgroundResId;
        if (isMetric) {
            // isMetric picks the text colours and the off-state background; the selected
            // background is the same in both cases.
            selectedTextColor = getResources().getColor(2131100829);
            unselectedTextColor = Color.parseColor(StringDecoder.decode("", ""));
            unitBackgroundResId = 2131231813;
        } else {
            selectedTextColor = getResources().getColor(2131099713);
            unselectedTextColor = Color.parseColor(StringDecoder.decode("", ""));
            unitBackgroundResId = 2131231812;
        }
        // unitSystem 0 marks the right (lb) button and puts the ruler on currentWeight over 44–550
        // in tenths.
        if (unitSystem == 0) {
            weightRightUnitText.setBackgroundResource(2131231814);
            weightRightUnitText.setTextColor(selectedTextColor);
            weightLeftUnitText.setBackgroundResource(unitBackgroundResId);
            weightLeftUnitText.setTextColor(unselectedTextColor);
            weightRuler.setRange(currentWeight,
                    44f, 550f, 0.1f, 10,
                    44f, 550f);
            // The unit label under the ruler copies the selected button's text.
            summaryText.setText(weightRightUnitText.getText());
        } else {
            weightRightUnitText.setBackgroundResource(unitBackgroundResId);
            weightRightUnitText.setTextColor(unselectedTextColor);
            weightLeftUnitText.setBackgroundResource(2131231814);
            weightLeftUnitText.setTextColor(selectedTextColor);
            // Otherwise the left (kg) button is marked and the ruler shows lbToKg of currentWeight
            // over 20–250; 20 and 250 kg are close to 44 and 550 lb, so both scales cover about
            // the same span.
            weightRuler.setRange(new BigDecimal(UnitConverter.lbToKg(currentWeight, 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue(),
                    20f, 250f, 0.1f, 10,
                    20f, 250f);
            summaryText.setText(weightLeftUnitText.getText());
        }
        updateBmiResult();
    }

    static ImageView getActivityCheck2(WelcomeActivity activity) {
        return activity.activityCheck2;
    }

    /**
     * Lets the ruler listener recompute the step-12 BMI.
     */
    static void refreshBmiResult(WelcomeActivity activity) {
        activity.updateBmiResult();
    }

    /**
     * Builds step 11 the first time it is called: unit buttons, ruler and labels.
     */
    private void initHeightPanel() {
        if (heightPanel == null) {
            if (!hasRestoredState) {
                heightCm = 165.0f;
            }
            ViewStub bodyStub = findViewById(R.id.vs_view11);
            bodyStub.inflate();
            // heightCm is set to 165 before inflation unless it was restored.
            heightPanel = findViewById(R.id.rl_view11);
            TextView titleText = heightPanel.findViewById(R.id.tv_view11_text1);
            titleText.setTypeface(FontManager.getInstance().getTitleFont(this));
            heightLeftUnitText = heightPanel.findViewById(R.id.tv_view11_unit_cm);
            heightLeftUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    // setLastPosition writes unitSystem, so picking centimetres also sets weights
                    // to the converted unit (1). heightCm is rounded to whole centimetres here.
                    setHeightUnit(WelcomeActivity.this, 0);
                    setLastPosition(WelcomeActivity.this, 1);
                    setHeightValue(WelcomeActivity.this, Math.round(WelcomeActivity.this.heightCm));
                    refreshUnitButtons(WelcomeActivity.this);
                }
            });
            heightRightUnitText = heightPanel.findViewById(R.id.tv_view11_unit_ft);
            heightRightUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    // Feet sets heightUnit 3 and, through setLastPosition, unitSystem 0.
                    setHeightUnit(WelcomeActivity.this, 3);
                    setLastPosition(WelcomeActivity.this, 0);
                    refreshUnitButtons(WelcomeActivity.this);
                }
            });
            // isMetric gives the unit strip another background and both buttons the themed font.
            if (isMetric) {
                View line = heightPanel.findViewById(R.id.ll_unit);
                line.setBackgroundResource(2131231816);
                heightLeftUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                heightRightUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
            } else {
                heightLeftUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
                heightRightUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
            }
            // The ruler listener writes heightCm and then moves the labels.
            heightRuler = heightPanel.findViewById(R.id.rv_view11);
            heightRuler.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float v, boolean fromTouch) {
                    // In centimetre mode the ruler value is stored as it is and shown rounded to a
                    // whole number.
                    int inte = Float.valueOf(v).intValue();
                    if (getHeightUnit(WelcomeActivity.this) == 0) {
                        setHeightValue(WelcomeActivity.this, v);
                        getHeightValueLabel(WelcomeActivity.this).setText(String.valueOf(Float.valueOf(Math.round(v)).intValue()));
                    } else {
                        // The fractional part of the ruler value holds the inches
                        int f = Math.round((v - inte) * 12);
                        // 5.99 gives round(11.88) = 12, which is carried to 6 ft 0 in; 5.5 gives 5
                        // ft 6 in, so 66 inches go to inchToCm.
                        if (f == 12) {
                            inte += 1;
                            f = 0;
                        }
                        setHeightValue(WelcomeActivity.this, (float) UnitConverter.inchToCm(inte * 12 + f, 3));
                        getHeightValueLabel(WelcomeActivity.this).setText(inte + StringDecoder.decode("", "") + f + StringDecoder.decode("", ""));
                    }

                    // The labels follow the new heightCm.
                    refreshHeightOffsets(WelcomeActivity.this);

                }
            });
            heightValueText = heightPanel.findViewById(R.id.tv_view11_value);
            heightValueText.setTypeface(FontManager.getInstance().getTitleFont(this));
            heightUnitText = heightPanel.findViewById(R.id.tv_view11_unit);

            // These four views are the ones updateHeightOffsets moves.
            heightIndicator = heightPanel.findViewById(R.id.iv_view11_line);
            heightBackground = heightPanel.findViewById(R.id.v_view11_line_top);
            heightFooter = heightPanel.findViewById(R.id.v_view11_gender_content);
            heightIconView = heightPanel.findViewById(R.id.iv_view11_gender);
            if (!hasRestoredState) {
                // Restored state keeps its heightUnit; otherwise the saved preference is used.
                heightUnit = UserPrefs.getHeightUnit(this);
            }
            updateHeightUnitSelection();
        }
    }

    /**
     * Redraws step 8's five options, their checks, tick rows and body-part overlays from
     * selectedLevels.
     */
    private void updateLevelViews() {
        int backgroundResId;
        int checkIconResId;
        int offBackgroundResId;
        int offCheckIconResId;

        // isMetric picks one pair of on and off resources for both the backgrounds and the checks.
        if (isMetric) {
            backgroundResId = 2131231818;
            offBackgroundResId = 2131231816;
            checkIconResId = R.drawable.bg_welcome_selected;
            offCheckIconResId = R.drawable.bg_welcome_unselected;
        } else {
            backgroundResId = R.drawable.bg_gradient_green_round;
            checkIconResId = R.drawable.vector_welcome_part_check;
            offBackgroundResId = R.drawable.shape_bg_welcome_bmi;
            offCheckIconResId = R.drawable.shape_round_welcome_part;
        }
        // Four selected means all: every option is on, rows 2–4 get ticks, and row 1 or row 5 gets
        // one depending on animState.
        if (selectedLevels.size() == 4) {
            activityOption1.setBackgroundResource(backgroundResId);
            activityCheck7.setImageResource(checkIconResId);
            activityOption2.setBackgroundResource(backgroundResId);
            activityCheck8.setImageResource(checkIconResId);
            activityOption3.setBackgroundResource(backgroundResId);
            activityCheck9.setImageResource(checkIconResId);
            activityOption4.setBackgroundResource(backgroundResId);
            activityCheck10.setImageResource(checkIconResId);
            activityOption5.setBackgroundResource(backgroundResId);
            activityCheck11.setImageResource(checkIconResId);
            // Each row is emptied before its tick is added, so redraws never stack ticks.
            activityRow1.removeAllViews();
            if (animState == 1) {
                activityRow1.addView(new TickMarkView(this, true, false));
            }
            activityRow2.removeAllViews();
            activityRow2.addView(new TickMarkView(this, true));
            activityRow3.removeAllViews();
            activityRow3.addView(new TickMarkView(this, true));
            activityRow4.removeAllViews();
            activityRow4.addView(new TickMarkView(this, true));
            activityRow5.removeAllViews();
            if (animState != 1) {
                activityRow5.addView(new TickMarkView(this, true));
            }
            // All four overlays show when everything is selected.
            activityCheck3.setVisibility(View.VISIBLE);
            activityCheck4.setVisibility(View.VISIBLE);
            activityCheck5.setVisibility(View.VISIBLE);
            activityCheck6.setVisibility(View.VISIBLE);

        } else {
            // Otherwise everything starts off, and the selected parts are switched on below.
            activityOption1.setBackgroundResource(offBackgroundResId);
            activityCheck7.setImageResource(offCheckIconResId);
            activityOption2.setBackgroundResource(offBackgroundResId);
            activityCheck8.setImageResource(offCheckIconResId);
            activityOption3.setBackgroundResource(offBackgroundResId);
            activityCheck9.setImageResource(offCheckIconResId);
            activityOption4.setBackgroundResource(offBackgroundResId);
            activityCheck10.setImageResource(offCheckIconResId);
            activityOption5.setBackgroundResource(offBackgroundResId);
            activityCheck11.setImageResource(offCheckIconResId);
            activityRow1.removeAllViews();
            if (animState == 1) {
                activityRow1.addView(new TickMarkView(this, false, false));
            }
            activityRow2.removeAllViews();
            activityRow2.addView(new TickMarkView(this, false));
            activityRow3.removeAllViews();
            activityRow3.addView(new TickMarkView(this, false));
            activityRow4.removeAllViews();
            activityRow4.addView(new TickMarkView(this, false));
            activityRow5.removeAllViews();
            if (animState != 1) {
                activityRow5.addView(new TickMarkView(this, false));
            }
            activityCheck3.setVisibility(View.GONE);
            activityCheck4.setVisibility(View.GONE);
            activityCheck5.setVisibility(View.GONE);
            activityCheck6.setVisibility(View.GONE);
            // With animState 1, parts 1–4 light options 2, 3, 4 and 1.
            if (animState == 1) {

                if (selectedLevels.contains(1)) {
                    activityCheck3.setVisibility(View.VISIBLE);
                    activityOption2.setBackgroundResource(backgroundResId);
                    activityCheck8.setImageResource(checkIconResId);
                    activityRow2.removeAllViews();
                    activityRow2.addView(new TickMarkView(this, true));
                }
                if (selectedLevels.contains(2)) {
                    activityCheck4.setVisibility(View.VISIBLE);
                    activityOption3.setBackgroundResource(backgroundResId);
                    activityCheck9.setImageResource(checkIconResId);
                    activityRow3.removeAllViews();
                    activityRow3.addView(new TickMarkView(this, true));
                }
                if (selectedLevels.contains(3)) {
                    activityCheck5.setVisibility(View.VISIBLE);
                    activityOption4.setBackgroundResource(backgroundResId);
                    activityCheck10.setImageResource(checkIconResId);
                    activityRow4.removeAllViews();
                    activityRow4.addView(new TickMarkView(this, true));
                }
                if (selectedLevels.contains(4)) {
                    activityCheck6.setVisibility(View.VISIBLE);
                    activityOption1.setBackgroundResource(backgroundResId);
                    activityCheck7.setImageResource(checkIconResId);
                    activityRow1.removeAllViews();
                    activityRow1.addView(new TickMarkView(this, true, false));
                }

            } else {

                // With any other animState, parts 1–4 light options 2, 3, 5 and 4. For example,
                // [1, 3] lights options 2 and 5, rows 2 and 5, and the overlays activityCheck3 and
                // activityCheck5.
                if (selectedLevels.contains(1)) {
                    activityCheck3.setVisibility(View.VISIBLE);
                    activityOption2.setBackgroundResource(backgroundResId);
                    activityCheck8.setImageResource(checkIconResId);
                    activityRow2.removeAllViews();
                    activityRow2.addView(new TickMarkView(this, true));
                }
                if (selectedLevels.contains(2)) {
                    activityCheck4.setVisibility(View.VISIBLE);
                    activityOption3.setBackgroundResource(backgroundResId);
                    activityCheck9.setImageResource(checkIconResId);
                    activityRow3.removeAllViews();
                    activityRow3.addView(new TickMarkView(this, true));
                }
                if (selectedLevels.contains(3)) {
                    activityCheck5.setVisibility(View.VISIBLE);
                    activityOption5.setBackgroundResource(backgroundResId);
                    activityCheck11.setImageResource(checkIconResId);
                    activityRow5.removeAllViews();
                    activityRow5.addView(new TickMarkView(this, true));
                }
                if (selectedLevels.contains(4)) {
                    activityCheck6.setVisibility(View.VISIBLE);
                    activityOption4.setBackgroundResource(backgroundResId);
                    activityCheck10.setImageResource(checkIconResId);
                    activityRow4.removeAllViews();
                    activityRow4.addView(new TickMarkView(this, true));
                }


            }
        }
    }

    /**
     * Reached only through this accessor.
     */
    static LinearLayout getActivityRow1(WelcomeActivity activity) {
        return activity.activityRow1;
    }

    static void refreshWeightUnitSelection(WelcomeActivity activity) {
        activity.updateUnitSelection();
    }

    /**
     * Builds step 12 the first time it is called. Unless restored, currentWeight defaults to
     * kgToLb(65) and unitSystem to the stored preference.
     */
    private void initWeightPanel() {
        if (weightPanel == null) {
            ViewStub stub = findViewById(R.id.vs_view12);
            stub.inflate();
            weightPanel = findViewById(R.id.rl_view12);

            TextView titleText = weightPanel.findViewById(R.id.tv_view12_text1);
            // The title string's markers are replaced before it is parsed as HTML.
            titleText.setText(
                Html.fromHtml(
                    getString(R.string.what_your_current_weight_1).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")))
            );
            titleText.setTypeface(FontManager.getInstance().getTitleFont(this));
            weightLeftUnitText = weightPanel.findViewById(R.id.tv_view12_unit_kg);
            weightLeftUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    // The kg button sets heightUnit 0 and, through setLastPosition, unitSystem 1.
                    setHeightUnit(WelcomeActivity.this, 0);
                    setLastPosition(WelcomeActivity.this, 1);
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshWeightUnitSelection(WelcomeActivity.this);
                }
            });
            weightRightUnitText = weightPanel.findViewById(R.id.tv_view12_unit_lb);
            weightRightUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setHeightUnit(WelcomeActivity.this, 3);
                    setLastPosition(WelcomeActivity.this, 0);
                    // The lb button sets heightUnit 3 and unitSystem 0 and rounds currentWeight to
                    // one decimal before the ruler is redrawn.
                    setWeightValue(WelcomeActivity.this, new BigDecimal(getCurrentWeight(WelcomeActivity.this)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshWeightUnitSelection(WelcomeActivity.this);
                }
            });
            // isMetric changes the strip background, the fonts and the lb label text.
            if (isMetric) {
                View line = weightPanel.findViewById(R.id.ll_view12_unit);
                line.setBackgroundResource(2131231816);
                weightLeftUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                weightRightUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                weightRightUnitText.setText(getString(R.string.lbs));
            } else {
                weightRightUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
                weightLeftUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
                weightRightUnitText.setText(getString(R.string.rp_lb));
            }
            weightRuler = weightPanel.findViewById(R.id.rv_view12);
            weightRuler.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float v, boolean fromTouch) {
                    // In unitSystem 0 the ruler value is stored rounded. Otherwise it is in
                    // kilograms and kgToLb converts it back to the stored unit. The label shows
                    // the ruler's own number.
                    BigDecimal value = new BigDecimal(v).setScale(1, BigDecimal.ROUND_HALF_UP);
                    if (getWeightUnit(WelcomeActivity.this) == 0) {
                        setWeightValue(WelcomeActivity.this, value.floatValue());
                    } else {
                        setWeightValue(WelcomeActivity.this, (float) UnitConverter.kgToLb(v, 1));
                    }
                    getWeightLabel(WelcomeActivity.this).setText(value.toPlainString());
                    refreshBmiResult(WelcomeActivity.this);
                }
            });

            // planText is the big number above the step-12 ruler, which getWeightLabel returns.
            planText = weightPanel.findViewById(R.id.tv_view12_value);
            // Shrink the image on small screens
            int screenWidth = ScreenUtils.getScreenWidth(this);
            // Screens 720 px wide or less get a dp_40 indicator.
            if (screenWidth <= 720) {
                ImageView resizableImage = weightPanel.findViewById(R.id.iv_view12_indicator);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resizableImage.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                resizableImage.setLayoutParams(layoutParams);
            }
            planText.setTypeface(FontManager.getInstance().getTitleFont(this));
            summaryText = weightPanel.findViewById(R.id.tv_view12_unit);
            bmiValueText = weightPanel.findViewById(R.id.tv_view12_bmi_value);
            bmiValueText.setTypeface(FontManager.getInstance().getTitleFont(this));
            bmiView = weightPanel.findViewById(R.id.bmi_view12);
            bmiCategoryText = weightPanel.findViewById(R.id.tv_view12_bmi_des);
            // Restored answers are left alone.
            if (!hasRestoredState) {
                unitSystem = UserPrefs.getWeightUnit(this);
                currentWeight = (float) UnitConverter.kgToLb(65.0, 1);
            }
        }
    }

    /**
     * Loads step 8's background and, by animState, the male or female figure and the four part
     * overlays.
     */
    private void loadImages() {
        Glide.with(this).load(R.drawable.ic_welcome_gender).into(activityCheck1);
        if (animState == 1) {
            Glide.with(this).load(R.drawable.ic_welcome_male).into(activityCheck2);
            Glide.with(this).load(R.drawable.ic_welcome_part_arm_male).into(activityCheck3);
            Glide.with(this).load(R.drawable.ic_welcome_part_abs_male).into(activityCheck4);
            Glide.with(this).load(R.drawable.ic_welcome_part_leg_male).into(activityCheck5);
            Glide.with(this).load(R.drawable.ic_welcome_part_other_male).into(activityCheck6);

        } else {
            Glide.with(this).load(R.drawable.ic_welcome_female).into(activityCheck2);
            Glide.with(this).load(R.drawable.ic_welcome_part_arm_female).into(activityCheck3);
            Glide.with(this).load(R.drawable.ic_welcome_part_abs_female).into(activityCheck4);
            Glide.with(this).load(R.drawable.ic_welcome_part_leg_female).into(activityCheck5);
            Glide.with(this).load(R.drawable.ic_welcome_part_other_female).into(activityCheck6);
        }
    }

    static LinearLayout getActivityRow2(WelcomeActivity activity) {
        return activity.activityRow2;
    }

    /**
     * Redraws step 8 after a body-part tap.
     */
    static void refreshLevelViews(WelcomeActivity activity) {
        activity.updateLevelViews();
    }

    /**
     * Builds step 13 the first time it is called, like step 12 but for targetWeight. Its ruler
     * recomputes the pace result on every change.
     */
    private void initGoalWeightPanel() {
        if (goalPanel == null) {
            ViewStub stub = findViewById(R.id.vs_view13);
            stub.inflate();
            goalPanel = findViewById(R.id.rl_view13);

            TextView titleText = goalPanel.findViewById(R.id.tv_view13_text1);
            // The title string's markers are replaced before it is parsed as HTML.
            titleText.setText(
                Html.fromHtml(
                    getString(R.string.guide_target_title_1).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")))
            );
            titleText.setTypeface(FontManager.getInstance().getTitleFont(this));
            primaryWeightText = goalPanel.findViewById(R.id.tv_view13_unit_kg);
            primaryWeightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setHeightUnit(WelcomeActivity.this, 0);
                    setLastPosition(WelcomeActivity.this, 1);
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshGoalUnitSelection(WelcomeActivity.this);
                }
            });
            secondaryWeightText = goalPanel.findViewById(R.id.tv_view13_unit_lb);
            secondaryWeightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setHeightUnit(WelcomeActivity.this, 3);
                    setLastPosition(WelcomeActivity.this, 0);
                    // The lb button rounds targetWeight to one decimal before the goal ruler is
                    // redrawn.
                    setGoalValue(WelcomeActivity.this, new BigDecimal(getTargetWeight(WelcomeActivity.this)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshGoalUnitSelection(WelcomeActivity.this);
                }
            });
            if (isMetric) {
                View line = goalPanel.findViewById(R.id.ll_view13_unit);
                line.setBackgroundResource(2131231816);
                primaryWeightText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                secondaryWeightText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                secondaryWeightText.setText(getString(R.string.lbs));
            } else {
                secondaryWeightText.setTypeface(FontManager.getInstance().getButtonFont(this));
                primaryWeightText.setTypeface(FontManager.getInstance().getButtonFont(this));
                secondaryWeightText.setText(getString(R.string.rp_lb));
            }
            // Ruler values are stored rounded in unitSystem 0 and converted back with kgToLb
            // otherwise.
            goalRuler = goalPanel.findViewById(R.id.rv_view13);
            goalRuler.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float v, boolean fromTouch) {
                    BigDecimal value = new BigDecimal(v).setScale(1, BigDecimal.ROUND_HALF_UP);
                    if (getWeightUnit(WelcomeActivity.this) == 0) {
                        setGoalValue(WelcomeActivity.this, value.floatValue());
                    } else {
                        setGoalValue(WelcomeActivity.this, (float) UnitConverter.kgToLb(v, 1));
                    }
                    getGoalLabel(WelcomeActivity.this).setText(value.toPlainString());
                    refreshGoalResult(WelcomeActivity.this);
                }
            });
            goalChangeText = goalPanel.findViewById(R.id.tv_view13_value);
            goalChangeText.setTypeface(FontManager.getInstance().getTitleFont(this));
            // Shrink the image on small screens
            int screenWidth = ScreenUtils.getScreenWidth(this);
            if (screenWidth <= 720) {
                ImageView resizableImage = goalPanel.findViewById(R.id.iv_view13_indicator);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resizableImage.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                resizableImage.setLayoutParams(layoutParams);
            }
            hintLabel = goalPanel.findViewById(R.id.tv_view13_unit);

            // The second BMI text and gauge show the target weight's BMI.
            bmiValueText2 = goalPanel.findViewById(R.id.tv_view13_bmi_value);
            bmiValueText2.setTypeface(FontManager.getInstance().getTitleFont(this));
            bmiView2 = goalPanel.findViewById(R.id.bmi_view13);
            bmiCategoryText2 = goalPanel.findViewById(R.id.tv_view13_bmi_des);
            // The up and down texts with their images show the current weight beside the goal
            // ruler; updateBmi shows only one pair.
            weightUpText = goalPanel.findViewById(R.id.tv_view13_value_left);
            backImage = goalPanel.findViewById(R.id.iv_view13_value_left);
            weightDownText = goalPanel.findViewById(R.id.tv_view13_value_right);
            decorImage2 = goalPanel.findViewById(R.id.iv_view13_value_right);
        }
    }

    // Moves the height labels along with the ruler
    private void updateHeightOffsets() {
        // With heightAreaSize 300 and heightCm 165, the offset is 300 / 150 × 85 = 170 px, and a
        // 250 cm height gives 0.
        if (heightRulerOffset > 0 && heightAreaSize > 0) {
            float offset = (float) heightAreaSize / 150 * (250 - heightCm);
            heightValueText.setTranslationY(offset);
            heightUnitText.setTranslationY(offset);
            heightIndicator.setTranslationY(offset);
            heightIconView.setTranslationY(offset);
            // The ruler is first pulled up by heightRulerOffset + 1 and then moved by the same
            // offset as the labels.
            heightRuler.setTranslationY(-heightRulerOffset - 1 + offset);
        }

    }

    static LinearLayout getActivityRow3(WelcomeActivity activity) {
        return activity.activityRow3;
    }

    /**
     * Called by the height ruler listener after each change.
     */
    static void refreshHeightOffsets(WelcomeActivity activity) {
        activity.updateHeightOffsets();
    }

    /**
     * Initializes option click listeners
     */

    private void initOptionListeners() {
        if (goalSectionView == null) {
            ViewStub stub = findViewById(R.id.stub_init_name);
            stub.inflate();
            goalSectionView = findViewById(R.id.block_init_name);
            ((TextView) goalSectionView.findViewById(R.id.tv_init_welcome_1)).setTypeface(FontManager.getInstance().getTitleFont(this));
            countText = goalSectionView.findViewById(R.id.tv_max_setting_count);
            countText.setTypeface(FontManager.getInstance().getTitleFont(this));
            goalUnitText = goalSectionView.findViewById(R.id.tv_init_welcome_2);
            goalUnitText.setTypeface(FontManager.getInstance().getTitleFont(this));

            firstOptionText = findViewById(R.id.tv_first_row_1);
            firstOptionText.setTypeface(FontManager.getInstance().getBodyFont(this));

            option2Label = findViewById(R.id.tv_first_row_2);
            option2Label.setTypeface(FontManager.getInstance().getBodyFont(this));

            infoText = findViewById(R.id.tv_first_row_4);
            infoText.setTypeface(FontManager.getInstance().getBodyFont(this));

            detailText = findViewById(R.id.tv_first_row_5);
            detailText.setTypeface(FontManager.getInstance().getBodyFont(this));

            fifthOptionText = findViewById(R.id.tv_first_row_3);
            fifthOptionText.setTypeface(FontManager.getInstance().getBodyFont(this));

            option6Label = findViewById(R.id.tv_first_row_6);
            option6Label.setTypeface(FontManager.getInstance().getBodyFont(this));

            option7Label = findViewById(R.id.tv_first_row_7);
            option7Label.setTypeface(FontManager.getInstance().getBodyFont(this));
        }

        // Restored selections are kept; otherwise PlanManager's days are used, or 1, 3 and 5.
        if (!hasRestoredState) {
            selectedOptions = loadSelectedDays();
        }

        // Each row toggles one index. Removal happens only while more than one is selected, so at
        // least one day always stays.
        firstOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                // Indexes follow the listeners, not the row ids: row_3 toggles 4, row_4 toggles 2
                // and row_5 toggles 3, while rows 1, 2, 6 and 7 toggle 0, 1, 5 and 6.
                if (getOptionList(WelcomeActivity.this).contains(0)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(0));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(0);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        option2Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                if (getOptionList(WelcomeActivity.this).contains(1)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(1));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(1);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                if (getOptionList(WelcomeActivity.this).contains(2)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(2));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(2);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                if (getOptionList(WelcomeActivity.this).contains(3)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(3));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(3);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        fifthOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                if (getOptionList(WelcomeActivity.this).contains(4)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(4));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(4);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        option6Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                if (getOptionList(WelcomeActivity.this).contains(5)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(5));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(5);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        option7Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
                if (getOptionList(WelcomeActivity.this).contains(6)) {
                    if (getOptionList(WelcomeActivity.this).size() > 1) {
                        getOptionList(WelcomeActivity.this).remove(Integer.valueOf(6));
                    }
                } else {
                    getOptionList(WelcomeActivity.this).add(6);
                }
                refreshSummary(WelcomeActivity.this);
            }
        });

        // Draws the count and the row styles for the loaded selection.
        updateSelectionSummary();
    }

    /**
     * Updates goal result calculations and UI
     */

    private void updateGoalResult() {
        BigDecimal current = new BigDecimal(this.currentWeight).setScale(1, BigDecimal.ROUND_HALF_UP);
        BigDecimal target = new BigDecimal(this.targetWeight).setScale(1, BigDecimal.ROUND_HALF_UP);


        // RemoteConfig.shouldShowNewUserGoal picks the continueView layout; otherwise the
        // bodyLabel layout's views are written with the same rules.
        if (RemoteConfig.shouldShowNewUserGoal(this)) {
            if (current.floatValue() > target.floatValue()) {
                equalResultTitleText.setVisibility(View.GONE);
                equalResultText.setVisibility(View.GONE);
                backButton2.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                GradientDrawable btnDrawable = new GradientDrawable();
                btnDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.btn_goal_conner));
                GradientDrawable footerDrawable = new GradientDrawable();
                footerDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.btn_goal_conner));

                // goalLevelIndex 0–2 gives the first colours and texts, 6–8 the third, and every
                // other value (3–5, above 8, or negative) the second.
                if (this.goalLevelIndex >= 0 && this.goalLevelIndex <= 2) {
                    btnDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    footerDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    levelTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                    bmiLabelTextView.setText(getString(R.string.lt_low_bmi));
                    bmiLabelTextView.setTextColor(Color.BLACK);
                    bmiLabelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryText.setText(getString(R.string.cc_min));
                } else if (this.goalLevelIndex < 6 || this.goalLevelIndex > 8) {
                    btnDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    footerDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    levelTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                    bmiLabelTextView.setText(getString(R.string.lt_normal_messages));
                    bmiLabelTextView.setTextColor(Color.BLACK);
                    bmiLabelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    categoryText.setText(getString(R.string.cc_max));
                } else {
                    btnDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    footerDrawable.setColor(Color.parseColor(StringDecoder.decode("", "")));
                    levelTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                    bmiLabelTextView.setText(getString(R.string.bd_lwguid14));
                    bmiLabelTextView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                    bmiLabelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pregnant, 0, 0, 0);
                    categoryText.setText(getString(R.string.cs_range));
                }

                // Each of the two rounded panels gets its own drawable, each with its band colour.
                backButton2.setBackground(btnDrawable);
                bottomBar.setBackground(footerDrawable);


                // With unitSystem 0, speed is index × 0.22 + 1.1 rounded to one decimal, so index
                // 5 gives 2.2.
                if (this.unitSystem == 0) {
                    BigDecimal speed = new BigDecimal((goalLevelIndex * 0.22f) + 1.1f).setScale(1, BigDecimal.ROUND_HALF_UP);
                    durationTextView.setText(speed.toPlainString() + " " +
                            getString(R.string.kg_abbr) + StringDecoder.decode("", "") +
                            getString(R.string.cb_dat));
                    // Days are the gap over the speed, rounded up, and at least 1: a gap of 10
                    // gives 10 / 2.2 = 4.55, so 5.
                    durationMinutes = Math.max(1, new BigDecimal(Math.abs(currentWeight - targetWeight) / speed.floatValue())
                            .setScale(0, BigDecimal.ROUND_CEILING).intValue());
                } else {
                    // In the other unit, speed is index × 0.1 + 0.5, and both weights are
                    // converted with convertWeight and rounded first. Index 5 gives 1.0, so a
                    // converted gap of 4.5 gives 5 days.
                    BigDecimal speed = new BigDecimal((goalLevelIndex * 0.1f) + 0.5f).
                            setScale(1, BigDecimal.ROUND_HALF_UP);

                    durationTextView.setText(speed.toPlainString() + " " +
                            getString(R.string.lb_kb_abbr) + StringDecoder.decode("", "") +
                            getString(R.string.cb_dat));

                    float displayCurrent = new BigDecimal(UnitConverter.convertWeight(currentWeight, 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    float displayTarget = new BigDecimal(UnitConverter.convertWeight(targetWeight, 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    durationMinutes = Math.max(1, new BigDecimal(Math.abs(displayCurrent - displayTarget) / speed.floatValue())
                            .setScale(0, BigDecimal.ROUND_CEILING).intValue());
                }

                // A single day uses the singular string without a number.
                if (durationMinutes == 1) {
                    levelTextView.setText(StringDecoder.decode("", "") + getString(R.string.cb_dat) + StringDecoder.decode("", ""));
                } else {
                    levelTextView.setText("  " + durationMinutes + " " + getString(R.string.lt_dats) + StringDecoder.decode("", ""));
                }
            } else {
                // No days are counted when there is nothing to lose.
                durationMinutes = 0;
                equalResultTitleText.setVisibility(View.VISIBLE);
                equalResultText.setVisibility(View.VISIBLE);
                backButton2.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                // Equal weights show a message that names the app; a target above the current
                // weight shows the other message.
                equalResultText.setText(current.floatValue() == target.floatValue() ?
                        getString(R.string.bg_fqrd, getString(R.string.app_name)) : getString(R.string.lt_enter_dufere));
            }
        } else {
            // The bodyLabel layout uses the same bands and formulas.
            if (current.floatValue() > target.floatValue()) {
                backContainer.setVisibility(View.VISIBLE);
                // genderBlock exists only in the pager_gender_cm layout, hence the null check.
                if (genderBlock != null) {
                    genderBlock.setVisibility(View.VISIBLE);
                }
                goalAdviceText.setVisibility(View.GONE);
                ageTextView.setVisibility(View.GONE);
                if (this.goalLevelIndex >= 0 && this.goalLevelIndex <= 2) {
                    goalTitleText2.setText(getString(R.string.lt_low_bmi));
                    genderTextView.setText(getString(R.string.cc_min));
                } else if (this.goalLevelIndex < 6 || this.goalLevelIndex > 8) {
                    goalTitleText2.setText(getString(R.string.lt_normal_messages));
                    genderTextView.setText(getString(R.string.cc_max));
                } else {
                    goalTitleText2.setText(getString(R.string.bd_lwguid14));
                    genderTextView.setText(getString(R.string.cs_range));
                }

                if (this.unitSystem == 0) {
                    BigDecimal speed = new BigDecimal((goalLevelIndex * 0.22f) + 1.1f).setScale(1, BigDecimal.ROUND_HALF_UP);
                    ageLabel.setText(speed.toPlainString() + " " +
                            getString(R.string.kg_abbr) + StringDecoder.decode("", "") +
                            getString(R.string.cb_dat));
                    durationMinutes = Math.max(1, new BigDecimal(Math.abs(currentWeight - targetWeight) / speed.floatValue())
                            .setScale(0, BigDecimal.ROUND_CEILING).intValue());
                } else {
                    BigDecimal speed = new BigDecimal((this.goalLevelIndex * 0.1f) + 0.5f).setScale(1, BigDecimal.ROUND_HALF_UP);
                    ageLabel.setText(speed.toPlainString() + " " +
                            getString(R.string.lb_kb_abbr) + StringDecoder.decode("", "") +
                            getString(R.string.cb_dat));
                    float displayCurrent = new BigDecimal(UnitConverter.convertWeight(currentWeight, 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    float displayTarget = new BigDecimal(UnitConverter.convertWeight(targetWeight, 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    durationMinutes = Math.max(1, new BigDecimal(Math.abs(displayCurrent - displayTarget) / speed.floatValue())
                            .setScale(0, BigDecimal.ROUND_CEILING).intValue());
                }

                if (durationMinutes == 1) {
                    goalDurationText.setText(StringDecoder.decode("", "") + getString(R.string.cb_dat));
                } else {
                    goalDurationText.setText(durationMinutes + " " + getString(R.string.lt_dats));
                }
            } else {
                // As above, nothing to lose sets the day count to 0 and shows the message instead.
                durationMinutes = 0;
                goalAdviceText.setVisibility(View.VISIBLE);
                ageTextView.setVisibility(View.VISIBLE);
                backContainer.setVisibility(View.GONE);
                if (genderBlock != null) {
                    genderBlock.setVisibility(View.GONE);
                }
                ageTextView.setText(current.floatValue() == target.floatValue() ?
                        getString(R.string.bg_fqrd, getString(R.string.app_name)) : getString(R.string.lt_enter_dufere));
            }
        }
    }

    static LinearLayout getFirstRow(WelcomeActivity activity) {
        return activity.firstRow;
    }

    /**
     * Called by the rulers, seek bars and onTargetWeightChanged.
     */
    static void refreshGoalResult(WelcomeActivity activity) {
        activity.updateGoalResult();
    }

    /**
     * Initializes the seek bar section and its listeners
     */

    private void initSeekBarSection() {
        if (bodyLabel == null) {
            ViewStub stub = findViewById(R.id.stub_race_description);
            // isNewStyle is read only at inflation, so later changes do not swap this layout.
            if (this.isNewStyle) {
                stub.setLayoutResource(R.layout.pager_gender_cm);
            } else {
                stub.setLayoutResource(R.layout.pager_gender_ft);
            }
            stub.inflate();

            bodyLabel = findViewById(R.id.block_race_description);
            ((TextView) bodyLabel.findViewById(R.id.tv_title_description)).setTypeface(FontManager.getInstance().getTitleFont(this));

            sliderTitleText = bodyLabel.findViewById(R.id.tv_gender_male);
            sliderTitleText.setTypeface(FontManager.getInstance().getTitleFont(this));

            bodyLabel.findViewById(R.id.v_male_option).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String unitValue = StringDecoder.decode("", "");
                    // The log label depends on currentPage.
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        unitValue = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        unitValue = StringDecoder.decode("", "");
                    }
                    EventLogger.logEvent(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + unitValue +
                                    StringDecoder.decode("", ""));
                    // The two options write isMetric through setPrivateFlag: false for the male
                    // option, true for the female.
                    setPrivateFlag(WelcomeActivity.this, false);
                }
            });

            descriptionText = bodyLabel.findViewById(R.id.tv_gender_value);
            descriptionText.setTypeface(FontManager.getInstance().getTitleFont(this));

            bodyLabel.findViewById(R.id.v_female_option).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String unitValue = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        unitValue = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        unitValue = StringDecoder.decode("", "");
                    }
                    EventLogger.logEvent(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + unitValue +
                                    StringDecoder.decode("", ""));
                    setPrivateFlag(WelcomeActivity.this, true);
                }
            });

            // goalTitleText2 and goalDurationText are also assigned in setupData; whichever runs
            // later is the view updateGoalResult writes.
            goalTitleText2 = (TextView) bodyLabel.findViewById(R.id.tv_gender_female);
            goalTitleText2.setTypeface(FontManager.getInstance().getTitleFont(this));

            goalDurationText = (TextView) bodyLabel.findViewById(R.id.tv_goal_result);
            goalDurationText.setTypeface(FontManager.getInstance().getTitleFont(this));

            ageLabel = bodyLabel.findViewById(R.id.tv_level_prefix);
            ageLabel.setTypeface(FontManager.getInstance().getValueFont(this));

            genderTextView = bodyLabel.findViewById(R.id.tv_level);
            backContainer = bodyLabel.findViewById(R.id.v_df_1);
            // Only the new-style layout has the gender block that updateGoalResult hides and
            // shows.
            if (this.isNewStyle) {
                genderBlock = bodyLabel.findViewById(R.id.block_gender);
            }

            goalAdviceText = (TextView) bodyLabel.findViewById(R.id.tv_description_prefix);
            goalAdviceText.setTypeface(FontManager.getInstance().getHintFont(this));

            ageTextView = (TextView) bodyLabel.findViewById(R.id.tv_description);
            ageTextView.setTypeface(FontManager.getInstance().getBodyFont(this));

            SeekBar seekBar = bodyLabel.findViewById(R.id.sb_level);

            // The bar starts at the stored pace, and every change recomputes the result.
            seekBar.setProgress(this.goalLevelIndex);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setGoalLevel(WelcomeActivity.this, progress);
                    refreshGoalResult(WelcomeActivity.this);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Updates the selection state of choice buttons
     */

    private void updateChoiceButtons() {
        if (this.savedPosition == 0) {
            firstChoiceView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_cy_1_l));
            secondChoiceView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_cy_0_l));
        } else if (this.savedPosition == 1) {
            secondChoiceView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_cy_1_l));
            firstChoiceView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_cy_0_l));
        } else {
            firstChoiceView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_cy_0_l));
            secondChoiceView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_cy_0_l));
        }
    }

    static LinearLayout getSecondRow(WelcomeActivity activity) {
        return activity.secondRow;
    }

    /**
     * Lets the step-18 buttons redraw their highlight.
     */
    static void refreshChoiceButtons(WelcomeActivity activity) {
        activity.updateChoiceButtons();
    }

    /**
     * Initializes the image section and text fields
     */
    @SuppressLint("")
    private void initImageSection() {
        if (imageSectionView == null) {
            ViewStub stub = findViewById(R.id.stub_pick_level);
            stub.inflate();
            imageSectionView = findViewById(R.id.block_pick_level);

            firstAutoScrollImage = imageSectionView.findViewById(R.id.iv_drawable_1);
            centerAutoImage = imageSectionView.findViewById(R.id.iv_drawable_2);
            rightAutoImage = imageSectionView.findViewById(R.id.iv_drawable_3);
            imageTitleText = imageSectionView.findViewById(R.id.tv_title_level_2);
            imageSubtitleText = imageSectionView.findViewById(R.id.tv_tips);
            imageCaptionText = imageSectionView.findViewById(R.id.tv_title_level_4);

            imageTitleText.setTypeface(FontManager.getInstance().getHeadlineFont(this));
            imageSubtitleText.setTypeface(FontManager.getInstance().getBodyFont(this), Typeface.ITALIC);
            imageCaptionText.setTypeface(FontManager.getInstance().getHintFont(this));
            imageSubtitleText.setText(getString(R.string.scb) + " ");
        }
    }

    /**
     * Updates the unit button states
     */

    private void updateUnitButtons() {
        int activeTextColor;
        int inactiveTextColor;
        int selectedButtonResource;
        if (this.isNewStyle) {
            activeTextColor = getResources().getColor(R.color.white);
            inactiveTextColor = Color.parseColor(StringDecoder.decode("", ""));
            selectedButtonResource = R.drawable.shape_bg_unit_selected_right;
        } else {
            activeTextColor = getResources().getColor(R.color.primary_text_color);
            inactiveTextColor = Color.parseColor(StringDecoder.decode("", ""));
            selectedButtonResource = R.drawable.shape_bg_unit_selected_left;
        }
        // The early return keeps the centimetre and feet settings apart.
        if (this.heightUnit == 0) {
            heightLeftUnitText.setBackgroundResource(R.drawable.shape_setting_unit_left);
            heightLeftUnitText.setTextColor(activeTextColor);
            heightRightUnitText.setBackgroundResource(selectedButtonResource);
            heightRightUnitText.setTextColor(inactiveTextColor);
            // Centimetres: the ruler shows heightCm over 100–250 in steps of 1, with 10 steps per
            // major tick.
            heightRuler.setRange(this.heightCm, 100.0f, 250.0f, 1.0f, 10, 100.0f, 250.0f);
            heightUnitText.setText(getString(R.string.cd));
            return;
        }
        heightLeftUnitText.setBackgroundResource(selectedButtonResource);
        heightLeftUnitText.setTextColor(inactiveTextColor);
        heightRightUnitText.setBackgroundResource(R.drawable.shape_setting_unit_left);
        heightRightUnitText.setTextColor(activeTextColor);
        // Feet: the converted length over 12, on 3.25–8.147 in steps of 0.083 with 12 per major
        // tick, so each step is about an inch. A converted 66 gives 5.5 on the ruler.
        double imperialUnit = Double.valueOf(UnitConverter.convertLength(heightCm, 3) / 12.0);
        heightRuler.setRange(Double.valueOf(imperialUnit).floatValue(), 3.25f, 8.147f, 0.083f, 12, 3.25f, 8.147f);
        heightUnitText.setText(getString(R.string.cc));
    }

    static View getPageView(WelcomeActivity activity) {
        return activity.pageView;
    }

    /**
     * Called after every unit button tap and from the weight dialog.
     */
    static void refreshUnitButtons(WelcomeActivity activity) {
        activity.updateUnitButtons();
    }

    /**
     * Builds step 1 the first time it is called: two gender cards that set gender to 0 or 1 and
     * redraw.
     */
    private void initGenderView() {
        if (genderContainer == null) {
            ViewStub stub = findViewById(R.id.vs_gender);
            stub.inflate();
            genderContainer = findViewById(R.id.gender_container);

            TextView maleTitle = (TextView) genderContainer.findViewById(R.id.male_text);
            maleTitle.setTypeface(FontManager.getInstance().getTypeface(this));

            contentView = genderContainer.findViewById(R.id.male_content);
            genderFemaleOption = genderContainer.findViewById(R.id.female_content);
            // isMetric picks the card background set.
            if (isMetric) {
                contentView.setBackgroundResource(R.drawable.bg_select_normal);
                genderFemaleOption.setBackgroundResource(R.drawable.bg_select_normal);
            } else {
                contentView.setBackgroundResource(R.drawable.bg_gender2_btn_male_imperial);
                genderFemaleOption.setBackgroundResource(R.drawable.bg_gender2_btn_male_imperial);
            }

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String desc = StringDecoder.decode("", "");
                    if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 1) {
                        desc = StringDecoder.decode("", "");
                    } else if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 0) {
                        desc = StringDecoder.decode("", "");
                    }
                    ErrorReporter.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + desc + StringDecoder.decode("", ""));
                    // onGenderSelected redraws the card backgrounds and enables next.
                    setGender(WelcomeActivity.this, 0);
                    onGenderSelected(WelcomeActivity.this);
                }


            });

            TextView femaleText = (TextView) genderContainer.findViewById(R.id.female_text);
            femaleText.setTypeface(FontManager.getInstance().getTypeface(this));

            ImageView maleView = (ImageView) genderContainer.findViewById(R.id.male_mark);
            if (isMetric) {
                // Only the isMetric layout pads the male mark by 3 dp on each side.
                maleView.setPadding(ScreenUtils.dpToPx(WelcomeActivity.this, 3.0f), ScreenUtils.dpToPx(WelcomeActivity.this, 3.0f), ScreenUtils.dpToPx(WelcomeActivity.this, 3.0f), ScreenUtils.dpToPx(WelcomeActivity.this, 3.0f));
            }
            Glide.with(WelcomeActivity.this).load(R.drawable.ic_gender2_male).into(maleView);

            genderFemaleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String desc = StringDecoder.decode("", "");
                    if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 1) {
                        desc = StringDecoder.decode("", "");
                    } else if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 0) {
                        desc = StringDecoder.decode("", "");
                    }
                    ErrorReporter.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + desc + StringDecoder.decode("", ""));
                    setGender(WelcomeActivity.this, 1);
                    onGenderSelected(WelcomeActivity.this);
                }
            });

            TextView femaleText2 = (TextView) genderContainer.findViewById(R.id.female_text2);
            femaleText2.setTypeface(FontManager.getInstance().getTypeface(this));

            ImageView femaleMark = (ImageView) genderContainer.findViewById(R.id.female_mark);
            Glide.with(WelcomeActivity.this).load(R.drawable.ic_gender2_female).into(femaleMark);
        }
    }

    /**
     * Redraws step 19's labels and ruler for unitSystem.
     */
    private void updateRulerMode() {
        if (unitSystem == 0) {
            metricLabel.setBackgroundResource(R.drawable.bg_height_metric_left_selected);
            metricLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            imperialLabel.setBackgroundResource(R.drawable.bg_height_metric_right_normal);
            imperialLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            // unitSystem 0 puts the ruler on rulerStartValue over 0–275.
            rulerView.setRange(rulerStartValue, 0.0F, 275.0F, 0.1F, 10, 0.0F, 275.0F);
            rulerValueLabel.setText(metricLabel.getText());
        } else {
            metricLabel.setBackgroundResource(R.drawable.bg_height_metric_right_normal);
            metricLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            imperialLabel.setBackgroundResource(R.drawable.bg_height_metric_left_selected);
            imperialLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            // Other values put it on rulerStartValue rounded to one decimal, over 0–125.
            rulerView.setRange(BigDecimal.valueOf(MathUtils.roundToDecimal(rulerStartValue, 1)).setScale(1, 4).floatValue(), 0.0F, 125.0F, 0.1F, 10, 0.0F, 125.0F);
            rulerValueLabel.setText(imperialLabel.getText());
        }
    }

    static View getActivityOption2(WelcomeActivity activity) {
        return activity.activityOption2;
    }

    /**
     * Lets the unit labels redraw the step-19 ruler.
     */
    static void updateRulerModeOf(WelcomeActivity activity) {
        activity.updateRulerMode();
    }

    /**
     * Builds step 5 the first time it is called. Each toggle records bodyShapeOption, redraws and
     * moves on after 400 ms.
     */
    private void initUnitView() {
        if (dividerView == null) {
            ViewStub stub = findViewById(R.id.vs_metric);
            // isMetric swaps in the activity_imperial layout before inflation.
            if (isMetric) {
                stub.setLayoutResource(R.layout.activity_imperial);
            }
            stub.inflate();
            dividerView = findViewById(R.id.divider_view);

            TextView selectUnitTitle = (TextView) dividerView.findViewById(R.id.select_unit_text);
            selectUnitTitle.setTypeface(FontManager.getInstance().getTypeface(this));
            logoImage = (ImageView) dividerView.findViewById(R.id.logo_img);

            leftToggleLabel = (TextView) dividerView.findViewById(R.id.metric_text);
            leftToggleLabel.setTypeface(FontManager.getInstance().getTypeface(this));

            leftToggleLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String desc = StringDecoder.decode("", "");
                    if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 1) {
                        desc = StringDecoder.decode("", "");
                    } else if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 0) {
                        desc = StringDecoder.decode("", "");
                    }
                    ErrorReporter.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + desc + StringDecoder.decode("", ""));

                    // The left toggle stores 0 and the right toggle 1.
                    setBodyShapeOption(WelcomeActivity.this, 0);
                    onUnitSelected(WelcomeActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // From step 5, advanceStep goes to step 6 whatever the offset, so both
                            // toggles lead there.
                            goToPage(WelcomeActivity.this, 1);
                        }
                    }, 400);
                }


            });

            rightToggleLabel = (TextView) dividerView.findViewById(R.id.imperial_text);
            rightToggleLabel.setTypeface(FontManager.getInstance().getTypeface(this));
            rightToggleLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String desc = StringDecoder.decode("", "");
                    if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 1) {
                        desc = StringDecoder.decode("", "");
                    } else if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 0) {
                        desc = StringDecoder.decode("", "");
                    }
                    ErrorReporter.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + desc + StringDecoder.decode("", ""));
                    setBodyShapeOption(WelcomeActivity.this, 1);
                    WelcomeActivity.onUnitSelected(WelcomeActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToPage(WelcomeActivity.this, 0);
                        }
                    }, 400);
                }

            });
        }
    }

    /**
     * Sets the progress bar from currentStep. Each step maps to a fixed numerator, shifted by 300
     * when isMetric, and is divided by progressCount.
     */
    private void restorePendingState() {
        // The longer flow shifts every step by three pages
        float offset;
        if (isMetric) {
            offset = 300.0F;
        } else {
            offset = 0.0F;
        }
        // Steps with no case, such as 2, keep the previous bmiValue and still gain 100 below, so
        // each call on such a step adds another 100.
        switch (currentStep) {
            case 1:
                bmiValue = offset + 100.0F;
                break;
            case 4:
                bmiValue = 200.0F + offset;
                break;
            case 5:
                bmiValue = 300.0F + offset;
                break;
            case 6:
                bmiValue = 400.0F + offset;
                break;
            case 7:
                bmiValue = 500.0F + offset;
                break;
            case 8:
                bmiValue = 600.0F + offset;
                break;
            case 9:
                bmiValue = 700.0F + offset;
                break;
            case 10:
                bmiValue = 800.0F + offset;
                break;
            case 11:
                bmiValue = 900.0F + offset;
                break;
            case 12:
                bmiValue = 1000.0F + offset;
                break;
            case 13:
                bmiValue = 1100.0F + offset;
                break;
            case 14:
                bmiValue = 1300.0F;
                break;
            case 15:
                bmiValue = 1200.0F + offset;
                break;
            case 17:
                bmiValue = 100.0F;
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                bmiValue = 200.0F;
                break;
            default:
                break;
        }

        if (isMetric) {
            // (300 + 1400) / 100 gives 17 when isMetric; otherwise the divisor is 13.
            progressCount = (int) ((offset + 1400.0F) / 100.0F);
        } else {
            progressCount = 13;
        }

        // Every step but 1 and 17 gains another 100. Step 4 without isMetric: (200 + 100) / 13 =
        // 23.1; with isMetric: (200 + 300 + 100) / 17 = 35.3. Step 14 gives 1400 / 13 = 107.7, or
        // 1400 / 17 = 82.4.
        if (currentStep != 17 && currentStep != 1) {
            bmiValue += 100.0F;
        }

        // setTargetProgress receives the quotient.
        activityHelper.setTargetProgress(bmiValue / progressCount);
    }

    static View getActivityOption3(WelcomeActivity activity) {
        return activity.activityOption3;
    }

    /**
     * Lets other classes rebuild savedPoints.
     */
    static void collectSelectedIndicesOf(WelcomeActivity activity, Integer activityLevel) {
        activity.collectSelectedIndices(activityLevel);
    }

    /**
     * Builds step 6 the first time it is called: a pager with its current page centred and a seek
     * bar kept in step with it.
     */
    private void initHeightPicker() {
        if (heightContainer == null) {
            ViewStub stub = findViewById(R.id.vs_height_choose);
            stub.inflate();
            heightContainer = findViewById(R.id.height_choose_container);

            TextView titleText = (TextView) heightContainer.findViewById(R.id.my_height_text);
            String titleStr = this.getString(R.string.what_is_your_height).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            titleStr = titleStr.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            titleText.setText(Html.fromHtml(titleStr));
            titleText.setTypeface(FontManager.getInstance().getTypeface(this));

            TextView descText = (TextView) heightContainer.findViewById(R.id.tip_text);
            String descStr = this.getString(R.string.height_used_to_calculate_bmi).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            descStr = descStr.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            descText.setText(Html.fromHtml(descStr));
            descText.setTypeface(FontManager.getInstance().getTypeface(this));

            heightPager = (ScrollViewPager) heightContainer.findViewById(R.id.my_level_pager);
            final int w = ScreenUtils.getScreenWidth(this);
            final float sc = this.getResources().getDimension(R.dimen._170sdp);
            // The side padding centres one _170sdp-wide page: a 1080 px screen and a 510 px page
            // leave 285 px on each side.
            heightPager.setPadding(Float.valueOf((w - sc) / 2).intValue(), 0, Float.valueOf((w - sc) / 2).intValue(), 0);

            heightPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    // A page change from a swipe updates firstPagerIndex, the seek bar and the
                    // adapter. One caused by the seek bar only clears scrollSuppressed.
                    if (!isScrollSuppressed(WelcomeActivity.this)) {
                        setHeightIndex(WelcomeActivity.this, index);
                        WelcomeActivity.getHeightSeekBar(WelcomeActivity.this).setProgress(WelcomeActivity.getHeightLevel(WelcomeActivity.this) * 100);
                        WelcomeActivity.getHeightAdapter(WelcomeActivity.this).setSelectedIndex(WelcomeActivity.getHeightLevel(WelcomeActivity.this));
                    } else {
                        WelcomeActivity.setScrollSuppressed(WelcomeActivity.this, false);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The pager starts on page 2 through heightInt; syncFirstPager later moves it to
            // firstPagerIndex.
            heightInt = 2;
            dialogHelper = new LevelPagerAdapter(this, 2, animState == 1);
            heightPager.setAdapter(dialogHelper);
            heightPager.setOffscreenPageLimit(3);
            heightPager.setPageMargin(0);

            heightSeekBar = (SeekBar) heightContainer.findViewById(R.id.my_level_seekbar);
            // Max 500 gives six snap points, 0 to 5, each 100 apart.
            heightSeekBar.setMax(500);
            heightSeekBar.setProgress(heightInt * 100);

            heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean isPause) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the bar snaps to the nearest hundred: 260 becomes index 3 and
                    // progress 300.
                    WelcomeActivity.setHeightIndex(WelcomeActivity.this, Math.round(WelcomeActivity.getHeightSeekBar(WelcomeActivity.this).getProgress() / 100F));
                    WelcomeActivity.getHeightSeekBar(WelcomeActivity.this).setProgress(WelcomeActivity.getHeightLevel(WelcomeActivity.this) * 100);

                    // scrollSuppressed is set only if the pager must move; otherwise no
                    // page-selected event would come to clear it.
                    WelcomeActivity.setScrollSuppressed(WelcomeActivity.this, WelcomeActivity.getMainPager(WelcomeActivity.this).getCurrentItem() != WelcomeActivity.getHeightLevel(WelcomeActivity.this));
                    WelcomeActivity.getMainPager(WelcomeActivity.this).setCurrentItem(WelcomeActivity.getHeightLevel(WelcomeActivity.this), true);
                    WelcomeActivity.getHeightAdapter(WelcomeActivity.this).setSelectedIndex(WelcomeActivity.getHeightLevel(WelcomeActivity.this));
                }
            });
        }

    }

    /**
     * Rebuilds savedPoints from the five level image views whose content description is the
     * selectedDescription instance. The argument is not read.
     */
    private void collectSelectedIndices(Integer activityLevel) {
        savedPoints.clear();
        for (int i = 1; i <= 5; i++) {
            ImageView levelView;
            switch (i) {
                case 1:
                    levelView = levelImageOne;
                    break;
                case 2:
                    levelView = levelImageTwo;
                    break;
                case 3:
                    levelView = levelImageThree;
                    break;
                case 4:
                    levelView = levelImageFour;
                    break;
                default:
                    levelView = levelImageFive;
                    break;
            }
            // The comparison is by reference, matching how updateOptionViews writes the markers.
            if (levelView.getContentDescription() == selectedDescription) {
                savedPoints.add(i);
            }
        }
    }

    static View getActivityOption4(WelcomeActivity activity) {
        return activity.activityOption4;
    }

    /**
     * Lets the step-17 row listeners mark a row.
     */
    static void updateLevelButtonsOf(WelcomeActivity activity, int selectedLevel) {
        activity.updateLevelButtons(selectedLevel);
    }

    /**
     * Builds step 7 the first time it is called, the same as step 6 but with secondPager, seekBar
     * and animHelper. The bar's starting position is set later by syncSecondPager.
     */
    private void initWeightPicker() {
        if (weightContainer == null) {
            ViewStub stub = findViewById(R.id.vs_weight_choose);
            (stub).inflate();

            weightContainer = findViewById(R.id.weight_choose_container);

            TextView title_text = (TextView) weightContainer.findViewById(R.id.my_weight_text);
            String titleStr = this.getString(R.string.whats_your_current_weight).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            titleStr = titleStr.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            title_text.setText(Html.fromHtml(titleStr));
            title_text.setTypeface(FontManager.getInstance().getTypeface(this));

            TextView desc_text = (TextView) weightContainer.findViewById(R.id.desc_text);
            String descStr = this.getString(R.string.weight_used_to_calculate_bmi).replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            descStr = descStr.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            desc_text.setText(Html.fromHtml(descStr));
            desc_text.setTypeface(FontManager.getInstance().getTypeface(this));

            secondPager = (ScrollViewPager) weightContainer.findViewById(R.id.my_weight_pager);
            final int w = ScreenUtils.getScreenWidth(this);
            final float sc = this.getResources().getDimension(R.dimen._170sdp);
            secondPager.setPadding(Float.valueOf((w - sc) / 2).intValue(), 0, Float.valueOf((w - sc) / 2).intValue(), 0);

            secondPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    // Same rules as the step-6 listener: a swipe updates secondPagerIndex, and a
                    // seek-bar move only clears scrollSuppressed.
                    if (!isScrollSuppressed(WelcomeActivity.this)) {
                        setWeightLevel(WelcomeActivity.this, index);
                        WelcomeActivity.getSeekBar(WelcomeActivity.this).setProgress(WelcomeActivity.getWeightLevel(WelcomeActivity.this) * 100);
                        WelcomeActivity.getWeightAdapter(WelcomeActivity.this).setSelectedIndex(getWeightLevel(WelcomeActivity.this));
                    } else {
                        WelcomeActivity.setScrollSuppressed(WelcomeActivity.this, false);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            animHelper = new LevelPagerAdapter(this, 2, animState == 1);
            secondPager.setAdapter(animHelper);
            secondPager.setOffscreenPageLimit(3);
            secondPager.setPageMargin(0);

            seekBar = (SeekBar) weightContainer.findViewById(R.id.my_weight_seekbar);
            seekBar.setMax(500);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean isPause) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    WelcomeActivity.setWeightLevel(WelcomeActivity.this, Math.round(WelcomeActivity.getSeekBar(WelcomeActivity.this).getProgress() / 100F));
                    WelcomeActivity.getSeekBar(WelcomeActivity.this).setProgress(WelcomeActivity.getWeightLevel(WelcomeActivity.this) * 100);

                    // Set only when the pager must move, as on step 6.
                    WelcomeActivity.setScrollSuppressed(WelcomeActivity.this, WelcomeActivity.getSecondPager(WelcomeActivity.this).getCurrentItem() != WelcomeActivity.getWeightLevel(WelcomeActivity.this));
                    WelcomeActivity.getSecondPager(WelcomeActivity.this).setCurrentItem(WelcomeActivity.getWeightLevel(WelcomeActivity.this), true);
                    WelcomeActivity.getWeightAdapter(WelcomeActivity.this).setSelectedIndex(WelcomeActivity.getWeightLevel(WelcomeActivity.this));
                }
            });
        }

    }

    /**
     * Marks one of step 17's five rows and its icon for selectedLevel 1–5; any other value marks
     * none. Level 3 checks thirdChoice and turns goalImageThree blue.
     */
    private void updateLevelButtons(int selectedLevel) {
        ArrayList<ImageView> iconList = new ArrayList();
        iconList.add(goalImageOne);
        iconList.add(goalImageTwo);
        iconList.add(goalImageThree);
        iconList.add(goalImageFour);
        iconList.add(goalImageFive);
        // Each case sets all five backgrounds, so the previous mark never survives.
        switch (selectedLevel) {
            case 1:
                firstChoice.setBackgroundResource(R.drawable.bg_select_checked);
                secondChoice.setBackgroundResource(R.drawable.bg_select_normal);
                thirdChoice.setBackgroundResource(R.drawable.bg_select_normal);
                fifthChoice.setBackgroundResource(R.drawable.bg_select_normal);
                continueChoice.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 2:
                firstChoice.setBackgroundResource(R.drawable.bg_select_normal);
                secondChoice.setBackgroundResource(R.drawable.bg_select_checked);
                thirdChoice.setBackgroundResource(R.drawable.bg_select_normal);
                fifthChoice.setBackgroundResource(R.drawable.bg_select_normal);
                continueChoice.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 3:
                firstChoice.setBackgroundResource(R.drawable.bg_select_normal);
                secondChoice.setBackgroundResource(R.drawable.bg_select_normal);
                thirdChoice.setBackgroundResource(R.drawable.bg_select_checked);
                fifthChoice.setBackgroundResource(R.drawable.bg_select_normal);
                continueChoice.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 4:
                firstChoice.setBackgroundResource(R.drawable.bg_select_normal);
                secondChoice.setBackgroundResource(R.drawable.bg_select_normal);
                thirdChoice.setBackgroundResource(R.drawable.bg_select_normal);
                fifthChoice.setBackgroundResource(R.drawable.bg_select_checked);
                continueChoice.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 5:
                firstChoice.setBackgroundResource(R.drawable.bg_select_normal);
                secondChoice.setBackgroundResource(R.drawable.bg_select_normal);
                thirdChoice.setBackgroundResource(R.drawable.bg_select_normal);
                fifthChoice.setBackgroundResource(R.drawable.bg_select_normal);
                continueChoice.setBackgroundResource(R.drawable.bg_select_checked);
                break;
            default:
                firstChoice.setBackgroundResource(R.drawable.bg_select_normal);
                secondChoice.setBackgroundResource(R.drawable.bg_select_normal);
                thirdChoice.setBackgroundResource(R.drawable.bg_select_normal);
                fifthChoice.setBackgroundResource(R.drawable.bg_select_normal);
                continueChoice.setBackgroundResource(R.drawable.bg_select_normal);
                break;
        }

        // Icon i is lit when i equals selectedLevel − 1; missing icons are skipped.
        for (int i = 0; i < iconList.size(); i++) {
            if (i == selectedLevel - 1) {
                if (iconList.get(i) != null) iconList.get(i).setImageResource(R.drawable.ic_prog_blue);
            } else {
                if (iconList.get(i) != null) iconList.get(i).setImageResource(R.drawable.ic_prog_disable);
            }
        }
    }

    static View getActivityOption5(WelcomeActivity activity) {
        return activity.activityOption5;
    }

    /**
     * Redraws step 8 from selectedLevels.
     */
    static void refreshPageStateOf(WelcomeActivity activity) {
        activity.refreshPageState();
    }

    /**
     * Builds step 8 the first time it is called. isMetric swaps the layout, and five options edit
     * selectedLevels.
     */
    private void initActivityPanel() {
        if (activityPanel == null) {
            ViewStub activityStub = findViewById(R.id.vs_view8);
            if (isMetric) {
                activityStub.setLayoutResource(2131558769);
            }
            activityStub.inflate();
            activityPanel = findViewById(R.id.rl_view8);

            TextView title = activityPanel.findViewById(R.id.tv_view8_text1);
            LocaleManager localeManager = LocaleManager.INSTANCE;
            // Two languages, matched by decoded codes, get a one-line title.
            if (localeManager.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.decode("", ""))
                    || localeManager.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.decode("", ""))) {
                title.setMaxLines(1);
            }
            title.setTypeface(FontCache.getInstance().getAssetFontF(this));

            activityCheck1 = activityPanel.findViewById(R.id.iv_view8_bg);
            activityCheck2 = activityPanel.findViewById(R.id.iv_view8_gender);
            activityCheck3 = activityPanel.findViewById(R.id.iv_view8_arm);
            activityCheck4 = activityPanel.findViewById(R.id.iv_view8_abs);
            activityCheck5 = activityPanel.findViewById(R.id.iv_view8_leg);
            activityCheck6 = activityPanel.findViewById(R.id.iv_view8_other);
            activityOption1 = activityPanel.findViewById(R.id.ll_view8_part1);
            activityOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }

                    // When currentPage is 1, the first option toggles part 4; otherwise it selects
                    // parts 1–4 together, or clears them when all four are already selected.
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        if (!getSelectedLevels(WelcomeActivity.this).contains(4)) {
                            CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                            getSelectedLevels(WelcomeActivity.this).add(4);
                        } else {
                            getSelectedLevels(WelcomeActivity.this).remove(Integer.valueOf(4));
                        }
                    } else {
                        //点击全身，添加 1、2、3、4 四个动作；再次点击，清空
                        if (getSelectedLevels(WelcomeActivity.this).size() != 4) {
                            CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                            if (!getSelectedLevels(WelcomeActivity.this).contains(1)) getSelectedLevels(WelcomeActivity.this).add(1);
                            if (!getSelectedLevels(WelcomeActivity.this).contains(2)) getSelectedLevels(WelcomeActivity.this).add(2);
                            if (!getSelectedLevels(WelcomeActivity.this).contains(3)) getSelectedLevels(WelcomeActivity.this).add(3);
                            if (!getSelectedLevels(WelcomeActivity.this).contains(4)) getSelectedLevels(WelcomeActivity.this).add(4);
                        } else {
                            getSelectedLevels(WelcomeActivity.this).clear();
                        }
                    }
                    refreshLevelViews(WelcomeActivity.this);
                }
            });
            activityCheck7 = activityPanel.findViewById(R.id.iv_view8_part1);
            activityLabel1 = activityPanel.findViewById(R.id.tv_view8_part1);
            activityLabel1.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow1 = activityPanel.findViewById(R.id.ll_root_line1);
            activityOption2 = activityPanel.findViewById(R.id.ll_view8_part2);
            activityOption2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }
                    // Options 2 and 3 always toggle parts 1 and 2.
                    if (!getSelectedLevels(WelcomeActivity.this).contains(1)) {
                        CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                        getSelectedLevels(WelcomeActivity.this).add(1);
                    } else {
                        getSelectedLevels(WelcomeActivity.this).remove(Integer.valueOf(1));
                    }
                    refreshLevelViews(WelcomeActivity.this);
                }
            });
            activityCheck8 = activityPanel.findViewById(R.id.iv_view8_part2);
            activityLabel2 = activityPanel.findViewById(R.id.tv_view8_part2);
            activityLabel2.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow2 = activityPanel.findViewById(R.id.ll_root_line2);
            activityOption3 = activityPanel.findViewById(R.id.ll_view8_part3);
            activityOption3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }
                    if (!getSelectedLevels(WelcomeActivity.this).contains(2)) {
                        CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                        getSelectedLevels(WelcomeActivity.this).add(2);
                    } else {
                        getSelectedLevels(WelcomeActivity.this).remove(Integer.valueOf(2));
                    }
                    refreshLevelViews(WelcomeActivity.this);
                }
            });
            activityCheck9 = activityPanel.findViewById(R.id.iv_view8_part3);
            activityLabel3 = activityPanel.findViewById(R.id.tv_view8_part3);
            activityLabel3.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow3 = activityPanel.findViewById(R.id.ll_root_line3);
            activityOption4 = activityPanel.findViewById(R.id.ll_view8_part4);
            activityOption4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }
                    // Option 4 toggles part 3 when currentPage is 1 and part 4 otherwise.
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        if (!getSelectedLevels(WelcomeActivity.this).contains(3)) {
                            CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                            getSelectedLevels(WelcomeActivity.this).add(3);
                        } else {
                            getSelectedLevels(WelcomeActivity.this).remove(Integer.valueOf(3));
                        }
                    } else {
                        if (!getSelectedLevels(WelcomeActivity.this).contains(4)) {
                            CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                            getSelectedLevels(WelcomeActivity.this).add(4);
                        } else {
                            getSelectedLevels(WelcomeActivity.this).remove(Integer.valueOf(4));
                        }
                    }
                    refreshLevelViews(WelcomeActivity.this);
                }
            });
            activityCheck10 = activityPanel.findViewById(R.id.iv_view8_part4);
            activityLabel4 = activityPanel.findViewById(R.id.tv_view8_part4);
            activityLabel4.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow4 = activityPanel.findViewById(R.id.ll_root_line4);
            activityOption5 = activityPanel.findViewById(R.id.ll_view8_part5);
            activityOption5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }

                    // Option 5 is the all-or-nothing toggle when currentPage is 1, and toggles
                    // part 3 otherwise.
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        //点击全身，添加 1、2、3、4 四个动作；再次点击，清空
                        if (getSelectedLevels(WelcomeActivity.this).size() != 4) {
                            CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                            if (!getSelectedLevels(WelcomeActivity.this).contains(1)) getSelectedLevels(WelcomeActivity.this).add(1);
                            if (!getSelectedLevels(WelcomeActivity.this).contains(2)) getSelectedLevels(WelcomeActivity.this).add(2);
                            if (!getSelectedLevels(WelcomeActivity.this).contains(3)) getSelectedLevels(WelcomeActivity.this).add(3);
                            if (!getSelectedLevels(WelcomeActivity.this).contains(4)) getSelectedLevels(WelcomeActivity.this).add(4);
                        } else {
                            getSelectedLevels(WelcomeActivity.this).clear();
                        }
                    } else {
                        if (!getSelectedLevels(WelcomeActivity.this).contains(3)) {
                            CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                            getSelectedLevels(WelcomeActivity.this).add(3);
                        } else {
                            getSelectedLevels(WelcomeActivity.this).remove(Integer.valueOf(3));
                        }
                    }
                    refreshLevelViews(WelcomeActivity.this);

                }
            });
            activityCheck11 = activityPanel.findViewById(R.id.iv_view8_part5);
            activityLabel5 = activityPanel.findViewById(R.id.tv_view8_part5);
            activityLabel5.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow5 = activityPanel.findViewById(R.id.ll_root_line5);

        }
    }

    /**
     * Step 13 shows the up or the down pair by comparing target with current (neither when equal),
     * then the target's BMI by the same formula as updateBmiResult.
     */
    private void updateBmi() {
        if (targetWeight > currentWeight) {
            weightUpText.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.VISIBLE);
            weightDownText.setVisibility(View.GONE);
            decorImage2.setVisibility(View.GONE);
        } else if (targetWeight < currentWeight) {
            weightUpText.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            weightDownText.setVisibility(View.VISIBLE);
            decorImage2.setVisibility(View.VISIBLE);
        } else {
            weightUpText.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            weightDownText.setVisibility(View.GONE);
            decorImage2.setVisibility(View.GONE);
        }
        // The height is rounded to whole centimetres before it is squared.
        float hCm = Math.round(heightCm) / 100f;
        float weightKg = new BigDecimal(MathUtils.lbToKg(targetWeight, 1))
                .setScale(1, RoundingMode.HALF_UP).floatValue();
        // 170 cm and 70.0 kg give 70 / 2.89 = 24.22, shown as 24.2 and given the 18.5–25 text.
        float bmi = new BigDecimal(weightKg / (hCm * hCm)).setScale(1, RoundingMode.HALF_UP).floatValue();

        if (bmi <= 18.4f) {
            bmiCategoryText2.setText(getString(R.string.bmi_less_than_18_5_desc));
        } else if (bmi <= 24.9f) {
            bmiCategoryText2.setText(getString(R.string.bmi_between_18_5_and_25_desc));
        } else if (bmi <= 29.9f) {
            bmiCategoryText2.setText(getString(R.string.bmi_between_25_and_30_desc));
        } else {
            bmiCategoryText2.setText(getString(R.string.bmi_greater_than_30_desc));
        }
        bmiValueText2.setText(String.valueOf(bmi));
        bmiView2.setCurrentBmi(bmi);
    }

    static View getGoalContainer(WelcomeActivity activity) {
        return activity.goalContainer;
    }

    /**
     * Called after the weight dialog saves.
     */
    static void refreshWeightViews(WelcomeActivity activity) {
        activity.updateWeightViews();
    }

    /**
     * Builds step 9 the first time it is called: a static help image and three texts.
     */
    private void initIntroPanel() {
        if (contentPanel == null) {
            ViewStub contentStub = findViewById(R.id.vs_view9);
            contentStub.inflate();

            contentPanel = findViewById(R.id.rl_view9);
            ImageView imageView = contentPanel.findViewById(R.id.iv_view9);

            Glide.with(this).load(R.drawable.ic_welcome_help).into(imageView);
            TextView title = contentPanel.findViewById(R.id.tv_view9_text1);
            title.setTypeface(FontCache.getInstance().getAssetFontG(this));
            TextView detail = contentPanel.findViewById(R.id.tv_view9_text2);
            detail.setTypeface(FontCache.getInstance().getAssetFontI(this));
            TextView privacy = contentPanel.findViewById(R.id.tv_view9_text3);
            privacy.setTypeface(FontCache.getInstance().getAssetFontI(this));

        }
    }

    /**
     * Redraws step 13's unit buttons and goal ruler for unitSystem.
     */
    private void updateWeightViews() {
        int textGray;
        int textGreen;
        int padGreen;
        if (isMetric) {
            textGray = getResources().getColor(2131100829);
            textGreen = Color.parseColor(StringDecoder.decode("", ""));
            padGreen = 2131231813;
        } else {
            textGray = getResources().getColor(2131099713);
            textGreen = Color.parseColor(StringDecoder.decode("", ""));
            padGreen = 2131231812;
        }

        BigDecimal lb;
        if (unitSystem == 0) {
            lb = new BigDecimal(currentWeight).setScale(1, RoundingMode.HALF_UP);
            secondaryWeightText.setBackgroundResource(2131231814);
            secondaryWeightText.setTextColor(textGray);
            primaryWeightText.setBackgroundResource(padGreen);
            primaryWeightText.setTextColor(textGreen);
            // In unitSystem 0 the ruler sits on targetWeight over 44–550 and marks currentWeight.
            goalRuler.setRange(targetWeight, 44f, 550f, 0.1f, 10, 44f, 550f);
            hintLabel.setText(secondaryWeightText.getText());
            goalRuler.setTargetValue(currentWeight);
        } else {
            lb = new BigDecimal(MathUtils.lbToKg(currentWeight, 1))
                    .setScale(1, RoundingMode.HALF_UP);
            secondaryWeightText.setBackgroundResource(padGreen);
            secondaryWeightText.setTextColor(textGreen);
            primaryWeightText.setBackgroundResource(2131231814);
            primaryWeightText.setTextColor(textGray);
            // Otherwise both weights are converted to kilograms and the ruler runs over 20–250.
            goalRuler.setRange(new BigDecimal(MathUtils.lbToKg(targetWeight, 1))
                            .setScale(1, RoundingMode.HALF_UP).floatValue(), 20f, 250f, 0.1f, 10, 20f, 250f);
            hintLabel.setText(primaryWeightText.getText());
            goalRuler.setTargetValue(lb.floatValue());
        }
        // The up and down texts show the current weight in the displayed unit.
        weightUpText.setText(lb.toPlainString());
        weightDownText.setText(lb.toPlainString());
        updateBmi();
    }

    static TextView getGoalValueText(WelcomeActivity activity) {
        return activity.goalValueText;
    }

    /**
     * Recomputes the pace result.
     */
    static void refreshGoalViews(WelcomeActivity activity) {
        activity.updateGoalViews();
    }

    /**
     * Builds the continueView version of step 15 the first time it is called: two weight rows, the
     * pace texts and a seek bar.
     */
    private void initGoalPanel() {
        if (continueView == null) {
            ViewStub continueStub = findViewById(R.id.vs_view_new15);
            continueStub.inflate();

            continueView = findViewById(R.id.rl_view_new15);
            goalTitle = continueView.findViewById(R.id.tv_view_new15_text1);
            goalTitle.setTypeface(FontCache.getInstance().getAssetFontG(this));
            TextView levelText = continueView.findViewById(R.id.tv_view_new15_text8);
            levelText.setTypeface(FontCache.getInstance().getAssetFontJ2(this));

            goalValueText = continueView.findViewById(R.id.tv_view_new15_text2);
            goalValueText.setTypeface(FontCache.getInstance().getAssetFontF(this));
            View goalPrivate = continueView.findViewById(R.id.ll_view_new15_current);
            goalPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }
                    CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));
                    // The current-weight row sets isNewStyle to false and the target row sets it
                    // to true.
                    setPrivate(WelcomeActivity.this, false);

                }
            });

            TextView tvPrivate = continueView.findViewById(R.id.tv_view_new15_text9);
            tvPrivate.setTypeface(FontCache.getInstance().getAssetFontJ2(this));

            goalTextView = continueView.findViewById(R.id.tv_view_new15_text3);
            goalTextView.setTypeface(FontCache.getInstance().getAssetFontF(this));
            View goalPublic = continueView.findViewById(R.id.ll_view_new15_target);
            goalPublic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isKeyLocked) return;
                    lockKeysBriefly();
                    String level = StringDecoder.decode("", "");
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        level = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        level = StringDecoder.decode("", "");
                    }
                    CodeLabels.logAndNotify(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + level + StringDecoder.decode("", ""));

                    setPrivate(WelcomeActivity.this, true);

                }
            });

            secondPanelTitle = continueView.findViewById(R.id.tv_view_new15_text4);
            secondPanelTitle.setTypeface(FontCache.getInstance().getAssetFontG(this));

            levelTextView = continueView.findViewById(R.id.tv_view_new15_text5);
            levelTextView.setTypeface(FontCache.getInstance().getAssetFontG(this));
            durationTextView = continueView.findViewById(R.id.tv_view_new15_text6);
            durationTextView.setTypeface(FontCache.getInstance().getAssetFontF(this));
            categoryText = continueView.findViewById(R.id.tv_view_new15_text7);
            // Narrow screens that are not tablets allow three lines for the category text.
            if (ScreenUtils.getScreenWidthDp(this) <= 720 && !ScreenUtils.isTablet(this)) {
                categoryText.setMaxLines(3);
            }
            categoryText.setTypeface(FontCache.getInstance().getAssetFontJ2(this));

            goalContainer = continueView.findViewById(R.id.ll_view_new15_content);
            backButton2 = continueView.findViewById(R.id.ll_view_new15_text);
            bottomBar = continueView.findViewById(R.id.rl_view_new15_text);
            equalResultTitleText = continueView.findViewById(R.id.tv_view_new15_equal_title);
            equalResultText = continueView.findViewById(R.id.tv_view_new15_equal);
            bmiLabelTextView = continueView.findViewById(R.id.tv_view_new15_bmi);

            SeekBar seekBar = continueView.findViewById(R.id.sb_view_new15);
            // Each change stores goalLevelIndex and recomputes the days.
            seekBar.setProgress(goalLevelIndex);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setGoalLevelIndex(WelcomeActivity.this, progress);
                    refreshGoalResult(WelcomeActivity.this);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


            TextView tv1 = continueView.findViewById(R.id.tv_view_new15_text10);
            tv1.setTypeface(FontCache.getInstance().getAssetFontI(this));
            TextView tv2 = continueView.findViewById(R.id.tv_view_new15_text11);
            tv2.setTypeface(FontCache.getInstance().getAssetFontI(this));

            TextView tv12 = continueView.findViewById(R.id.tv_view_new15_text12);
            tv12.setTypeface(FontCache.getInstance().getAssetFontG(this));

            TextView tv13 = continueView.findViewById(R.id.tv_view_new15_text13);
            tv13.setTypeface(FontCache.getInstance().getAssetFontI(this));
        }
    }

    /**
     * Shows how many days are chosen and styles each of the seven rows by whether its index is in
     * selectedOptions.
     */
    private void updateSelectionSummary() {
        int count = selectedOptions.size();
        countText.setText(String.valueOf(count));
        // Exactly one uses the singular string; 0 or more than one use the plural.
        if (count == 1) {
            goalUnitText.setText(count + " " + getString(R.string.time_count).toLowerCase());
        } else {
            goalUnitText.setText(count + " " + getString(R.string.times_count).toLowerCase());
        }

        setSelectedStyle(firstOptionText, selectedOptions.contains(0));
        setSelectedStyle(option2Label, selectedOptions.contains(1));
        setSelectedStyle(infoText, selectedOptions.contains(2));
        setSelectedStyle(detailText, selectedOptions.contains(3));
        setSelectedStyle(fifthOptionText, selectedOptions.contains(4));
        setSelectedStyle(option6Label, selectedOptions.contains(5));
        setSelectedStyle(option7Label, selectedOptions.contains(6));

    }

    static View getBottomBar(WelcomeActivity activity) {
        return activity.bottomBar;
    }

    /**
     * Redraws the step-20 options from savedPoints.
     */
    static void doRefreshPage(WelcomeActivity activity) {
        activity.refreshPage();
    }

    // Returns false when the touch lands on one of the choices shown for the current selection
    private boolean isTouchOutsideOptions(MotionEvent event) {
        // getX and getY are relative to the view receiving the event; isTouchInside compares them
        // with each view's hit rect.
        int x = (int) event.getX();
        int y = (int) event.getY();
        // With animState -1 both choice frames count; 1 and 0 each test one card image.
        if (animState == -1) {
            if (isTouchInside(choiceOne, x, y) || isTouchInside(choiceTwo, x, y)) {
                return false;
            }
        } else if (animState == 1) {
            if (isTouchInside(cardImageFour, x, y)) {
                return false;
            }
        } else if (animState == 0) {
            if (isTouchInside(cardImageThree, x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Logs savedPoints and redraws the step-20 options from it.
     */
    private void saveSelection() {
        DebugLog.log(StringDecoder.decode("", ""), savedPoints.toString());
        updateOptionViews();
    }

    static TextView getHeightValueText(WelcomeActivity activity) {
        return activity.heightValueText;
    }

    /**
     * Redraws step 13's goal ruler and arrows.
     */
    static void doRefreshValues(WelcomeActivity activity) {
        activity.refreshValues();
    }

    /**
     * Step-17 handler: stores the tapped view's id, maps it to activityLevel and marks that row.
     */
    private View.OnClickListener createOptionClickListener(final View optionView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = WelcomeActivity.this;
                if (activity.isKeyLocked) return;
                activity.lockKeysBriefly();
                setUnitValue(WelcomeActivity.this, optionView.getId());
                applyLevelSelection(WelcomeActivity.this, getUnitValue(WelcomeActivity.this));
                updateLevelButtonsOf(WelcomeActivity.this, getActivityLevel(WelcomeActivity.this));
            }
        };
    }

    /**
     * Draws step 20's five options from savedPoints. It writes the selected or unselected marker
     * into each check view, so later reference comparisons see the same state. Option four's
     * background is footerView.
     */
    private void updateOptionViews() {

        for (int i = 1; i <= 5; i++) {
            View view;
            ImageView imageView;
            if (i == 1) {
                view = option1Background;
                imageView = levelImageOne;
            } else if (i == 2) {
                view = option2Background;
                imageView = levelImageTwo;
            } else if (i == 3) {
                view = option3Background;
                imageView = levelImageThree;
            } else if (i == 4) {
                view = footerView;
                imageView = levelImageFour;
            } else {
                view = option5Background;
                imageView = levelImageFive;
            }

            if (savedPoints.contains(i)) {
                imageView.setContentDescription(selectedDescription);
                view.setBackgroundResource(2131231818);
                imageView.setImageResource(R.drawable.bg_welcome_selected);
                if (i == 5) {
                    customInputEdit.setVisibility(View.VISIBLE);
                    inputIconImage.setVisibility(View.VISIBLE);
                    inputCheckImage.setVisibility(View.VISIBLE);
                }
            } else {
                imageView.setContentDescription(unselectedDescription);
                view.setBackgroundResource(2131231816);
                imageView.setImageResource(2131231900);
                if (i == 5) {
                    customInputEdit.setVisibility(View.GONE);
                    inputIconImage.setVisibility(View.GONE);
                    inputCheckImage.setVisibility(View.GONE);
                }
            }
        }

    }

    static float getCurrentWeight(WelcomeActivity activity) {
        return activity.currentWeight;
    }

    /**
     * Back navigation. It logs the step and then switches on currentStep to open the previous
     * page.
     */
    private void confirmExit() {
        String cardType = StringDecoder.decode("", "");
        if (animState == 1) {
            cardType = StringDecoder.decode("", "");
        } else if (animState == 0) {
            cardType = StringDecoder.decode("", "");
        }

        recordStepEvent();

        // Pages 4 to 13 each step back by one (5 goes to 4, 13 to 12), and page 4 goes to step 1.
        switch (currentStep) {
            case 1:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // With hasCustomInput set, back from step 1 goes to step 22 if
                // PrefsStore.isEnabled, and to step 18 otherwise.
                if (hasCustomInput) {
                    if (PrefsStore.INSTANCE.isEnabled(this)) {
                        backToStepTwentyTwo();
                    } else {
                        showStepEighteen();
                    }
                } else {
                    // Without hasCustomInput, back from step 1 closes the activity.
                    finish();
                }
                break;

            case 2:
                // Step 2 is the first page, so back closes the activity.
                finish();
                break;

            case 4:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepOne();
                break;

            case 5:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepFour();
                break;

            case 6:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepFive();
                break;

            case 7:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepSix();
                break;

            case 8:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepSeven();
                break;

            case 9:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepEight();
                break;

            case 10:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepNine();
                break;

            case 11:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepTen();
                break;

            case 12:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepEleven();
                break;

            case 13:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                backToStepTwelve();
                break;

            case 14:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                // Back from step 14 may open a purchase page instead of a page. That needs
                // IntentHelper's services check to pass, showProPage to be true and no pro
                // purchase to be recorded.
                if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && showProPage
                        && !UserPrefs.hasBoughtPro(this)) {
                    BigDecimal currentBD = new BigDecimal(currentWeight)
                            .setScale(1, BigDecimal.ROUND_HALF_UP);
                    BigDecimal targetBD = new BigDecimal(targetWeight)
                            .setScale(1, BigDecimal.ROUND_HALF_UP);
                    // Check if user has already bought pro
                    if (!UserPrefs.hasBoughtPro(this)) {
                        // AccountStore's price tag chooses GoProActivity or IapActivity, both with
                        // request code 12. The break skips the page change, leaving
                        // onActivityResult to choose one.
                        String priceTag = AccountStore.getPriceTag(this);
                        if (priceTag.equals(StringDecoder.decode("", ""))) {
                            GoProActivity.launchForResult(
                                    this,
                                    12,
                                    true,
                                    animState,
                                    0,
                                    StringDecoder.decode("", ""),
                                    currentBD.floatValue(),
                                    targetBD.floatValue(),
                                    unitSystem,
                                    durationMinutes, false);
                        } else {
                            IapActivity.Companion.start(
                                    this,
                                    12,
                                    false,
                                    animState,
                                    0,
                                    StringDecoder.decode("", ""),
                                    currentBD.floatValue(),
                                    targetBD.floatValue(),
                                    unitSystem,
                                    durationMinutes, false, IapActivity.Source.DEFAULT);
                        }
                    }
                    break;
                }
                // Both branches open the continueView step 15.
                if (RemoteConfig.shouldShowNewUserGoal(this)) {
                    returnToGoalStep();
                } else {
                    backToStepFifteen();
                }
                break;

            case 15:
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                // Back from step 15 goes to step 13.
                backToStepThirteen();
                break;

            case 17:
                logStepEvent(StringDecoder.decode("", ""));
                // Pages 17 to 22 go back in order to 2, 17, 18, 19, 20 and 21.
                backToStepTwo();
                break;

            case 18:
                logStepEvent(StringDecoder.decode("", ""));
                backToStepSeventeen();
                break;

            case 19:
                logStepEvent(StringDecoder.decode("", ""));
                showStepEighteen();
                break;

            case 20:
                logStepEvent(StringDecoder.decode("", ""));
                backToStepNineteen();
                break;

            case 21:
                logStepEvent(StringDecoder.decode("", ""));
                backToStepTwenty();
                break;

            case 22:
                logStepEvent(StringDecoder.decode("", ""));
                showHeadingStep();
                break;

            default:
                break;
        }
    }

    // Records the current step and opens the page that follows it.
    private void advanceStep(int stepOffset) {
        // The log labels depend on animState and stepOffset. The offset changes the destination
        // only on step 18.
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

        // Only a plain next (offset 1) resets the tracker session.
        if (stepOffset == 1) {
            AppStateTracker.tracker.get().resetSession();
        }

        // The step being left is recorded before currentStep changes.
        trackStepEvent();

        switch (currentStep) {
            case 1:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepFour();
                break;
            case 2:
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                // From step 2, isMetric goes to step 17 first, and otherwise straight to step 1.
                if (isMetric) {
                    logStepEvent(StringDecoder.decode("", ""));
                    logStepEvent(StringDecoder.decode("", ""));
                    prepareNamePage();
                    showStepSeventeen();
                } else {
                    logStepEvent(StringDecoder.decode("", ""));
                    showStepOne();
                }
                break;
            case 4:
                // Leaving step 4 asks RatingHelper to show its rating dialog.
                RatingHelper.instance.showRatingDialog(this);
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepFive();
                break;
            case 5:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepSix();
                break;
            case 6:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepSeven();
                break;
            case 7:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepEight();
                break;
            case 8:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepNine();
                break;
            case 9:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepTen();
                break;
            case 10:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepEleven();
                break;
            case 11:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepTwelve();
                break;
            case 12:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                showStepThirteen();
                break;
            case 13:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                // Both branches open the continueView step 15. hasCustomInput is then read again
                // for the step-15 decision.
                if (RemoteConfig.shouldShowNewUserGoal(this)) {
                    showNewUserGoalPage();
                } else {
                    showStepFifteen();
                }
                // This re-read can change what back from step 1 and forward from step 15 do.
                hasCustomInput = RemoteConfig.shouldShowNewUserWelcomeIap(this);
                LogHelper.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + hasCustomInput);
                break;
            case 14:
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Leaving step 14 saves everything and opens the main screen.
                saveSettingsAndGoToMain();
                break;
            case 15:
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + slide);
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), end + StringDecoder.decode("", ""));
                logStepEvent(end + StringDecoder.decode("", ""));
                // With the services check passing, hasCustomInput set and no pro purchase, step 15
                // opens GoProActivity.
                if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && hasCustomInput && !UserPrefs.hasBoughtPro(this)) {
                    CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + start + StringDecoder.decode("", ""));
                    BigDecimal bgStart = (new BigDecimal(currentWeight)).setScale(1, 4);
                    BigDecimal bgEnd = (new BigDecimal(getTargetWeight(this))).setScale(1, 4);
                    // goProShown lets the purchase page open only once until onActivityResult
                    // clears it; a repeat tap then does nothing. Otherwise step 15 goes to step
                    // 14.
                    if (!goProShown && !UserPrefs.hasBoughtPro(this)) {
                        goProShown = true;
                        GoProActivity.launchForResult(this, 12, true, animState, 0, StringDecoder.decode("", ""), bgStart.floatValue(), bgEnd.floatValue(), unitSystem, durationMinutes, true);
                    }
                } else {
                    logStepEvent(StringDecoder.decode("", ""));
                    showStartPage();
                }
                break;
            case 17:
                logStepEvent(end + StringDecoder.decode("", ""));
                // Step 17 goes forward to step 18.
                backToStepEighteen();
                logStepEvent(StringDecoder.decode("", ""));
                break;
            case 18:
                logStepEvent(end + StringDecoder.decode("", ""));
                // From step 18, offset 1 (the first choice) goes to step 1 and clears PrefsStore's
                // welcome flag; any other offset goes to step 19.
                if (stepOffset == 1) {
                    showStepOne();
                    PrefsStore.INSTANCE.setWelcomeFlag(this, false);
                    logStepEvent(StringDecoder.decode("", ""));
                } else {
                    showStepNineteen();
                    logStepEvent(StringDecoder.decode("", ""));
                }
                break;
            case 19:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                showStepTwenty();
                break;
            case 20:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                // Step 20 leads to step 21 through hideHeadingStep, step 21 to 22, and step 22
                // back round to step 1.
                hideHeadingStep();
                break;
            case 21:
                logStepEvent(end + StringDecoder.decode("", ""));
                logStepEvent(StringDecoder.decode("", ""));
                showStepTwentyTwo();
                break;
            case 22:
                logStepEvent(end + StringDecoder.decode("", ""));
                showStepOne();
                logStepEvent(StringDecoder.decode("", ""));
                break;
        }
    }

    /**
     * Sets heightPicker to currentPage.
     */
    private void applyPickerValue() {
        heightPicker.setValue(currentPage);
    }

    static float getTargetWeight(WelcomeActivity welcomeActivity) {
        return welcomeActivity.targetWeight;
    }

    // Records the event for the current step and remembers its name.
    private void recordStepEvent() {
        // Steps 1, 2, 14 and 17–22 record nothing here.
        switch (currentStep) {
            // Step 4 records one of two events depending on isMetric.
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

    /**
     * getHitRect gives the view's bounds in its parent's coordinates, so x and y must be in the
     * same space. The shared mRect is overwritten on every call.
     */
    public boolean isTouchInside(View view, int x, int y) {
        view.getHitRect(mRect);
        return mRect.contains(x, y);
    }

    /**
     * Lays out step 8's figure, text rows and option panels once the figure has been measured,
     * then sets the labels and part images by animState.
     */
    public void setupRulerLayout(boolean restoreValues) {
        activityCheck2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int iconHeight = WelcomeActivity.getIconView(WelcomeActivity.this).getMeasuredHeight();
                // The width is the height over 2.39, so 956 px gives 400.
                int iconWidth = (int) (iconHeight / 2.39f);
                int screenWidth = ScreenUtils.getScreenWidth(WelcomeActivity.this);
                // With a 1080 px screen, a 400 px icon and dp_188 at 188 px, marginStart is (1080
                // − 400 − 188) / 2 = 246 and rightMargin is 1080 − 246 − 400 − 50 = 384, above
                // dp_120, so the start margin stays.
                int marginStart = (screenWidth - iconWidth - getResources().getDimensionPixelSize(R.dimen.dp_188)) / 2;
                int rightMargin = screenWidth - marginStart - iconWidth - getResources().getDimensionPixelSize(R.dimen.dp_50);
                int minRightMargin = getResources().getDimensionPixelSize(R.dimen.dp_120);
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) WelcomeActivity.getIconView(WelcomeActivity.this).getLayoutParams();
                iconParams.height = iconHeight;
                iconParams.width = iconWidth;
                iconParams.setMarginEnd(marginStart);
                if (rightMargin < minRightMargin) {
                    iconParams.setMarginStart(0);
                }
                WelcomeActivity.getIconView(WelcomeActivity.this).setLayoutParams(iconParams);
                // Row margins are fractions of the icon size, one set for currentPage 1 and
                // another otherwise. A zero height skips them.
                if (iconHeight != 0) {
                    RelativeLayout.LayoutParams text1Params = (RelativeLayout.LayoutParams) WelcomeActivity.getLevelLayout1(WelcomeActivity.this).getLayoutParams();
                    RelativeLayout.LayoutParams text2Params = (RelativeLayout.LayoutParams) WelcomeActivity.getLevelLayout2(WelcomeActivity.this).getLayoutParams();
                    RelativeLayout.LayoutParams text3Params = (RelativeLayout.LayoutParams) WelcomeActivity.getLevelLayout3(WelcomeActivity.this).getLayoutParams();
                    RelativeLayout.LayoutParams option1Params = (RelativeLayout.LayoutParams) WelcomeActivity.getFirstOptionsLayout(WelcomeActivity.this).getLayoutParams();
                    RelativeLayout.LayoutParams option2Params = (RelativeLayout.LayoutParams) WelcomeActivity.getSecondOptionsLayout(WelcomeActivity.this).getLayoutParams();
                    if (WelcomeActivity.getCurrentPage(WelcomeActivity.this) == 1) {
                        text1Params.setMargins(0, 0, (int) (iconWidth * 0.72f) + marginStart, (int) (iconHeight * 0.76f));
                        text2Params.setMargins(0, (int) (iconHeight * 0.27f), (int) (iconWidth * 0.81f) + marginStart, 0);
                        text3Params.setMargins(0, (int) (iconHeight * 0.39f), (int) (iconWidth * 0.7f) + marginStart, 0);
                        option1Params.setMargins(0, (int) (iconHeight * 0.57f), (int) (iconWidth * 0.75f) + marginStart, 0);
                    } else {
                        text2Params.setMargins(0, (int) (iconHeight * 0.25f), (int) (iconWidth * 0.78f) + marginStart, 0);
                        text3Params.setMargins(0, (int) (iconHeight * 0.37f), (int) (iconWidth * 0.48f) + marginStart, 0);
                        option1Params.setMargins(0, (int) (iconHeight * 0.44f), (int) (iconWidth * 0.62f) + marginStart, 0);
                        option2Params.setMargins(0, (int) (iconHeight * 0.56f), (int) (iconWidth * 0.71f) + marginStart, 0);
                    }
                    WelcomeActivity.getLevelLayout1(WelcomeActivity.this).setLayoutParams(text1Params);
                    WelcomeActivity.getLevelLayout2(WelcomeActivity.this).setLayoutParams(text2Params);
                    WelcomeActivity.getLevelLayout3(WelcomeActivity.this).setLayoutParams(text3Params);
                    WelcomeActivity.getFirstOptionsLayout(WelcomeActivity.this).setLayoutParams(option1Params);
                    WelcomeActivity.getSecondOptionsLayout(WelcomeActivity.this).setLayoutParams(option2Params);
                }
                RelativeLayout.LayoutParams toggleParams = (RelativeLayout.LayoutParams) WelcomeActivity.getUnitSectionView(WelcomeActivity.this).getLayoutParams();
                RelativeLayout.LayoutParams heightParams = (RelativeLayout.LayoutParams) WelcomeActivity.getHeightPanel(WelcomeActivity.this).getLayoutParams();
                RelativeLayout.LayoutParams weightParams = (RelativeLayout.LayoutParams) WelcomeActivity.getWeightPanel(WelcomeActivity.this).getLayoutParams();
                RelativeLayout.LayoutParams desiredParams = (RelativeLayout.LayoutParams) WelcomeActivity.getTargetPanel(WelcomeActivity.this).getLayoutParams();
                RelativeLayout.LayoutParams activityParams = (RelativeLayout.LayoutParams) WelcomeActivity.getLevelPanel(WelcomeActivity.this).getLayoutParams();
                int spacing;
                // Up to 560 px wide, the five panels get dp_32 height, and up to 720 px dp_40.
                // Wider screens keep their panel heights and use dp_48 only to work out the
                // spacing. The spacing is the icon height left after five panels, divided by 8:
                // (956 − 240) / 8 = 89.
                if (ScreenUtils.getScreenWidth(WelcomeActivity.this) <= 560) {
                    spacing = (iconHeight - getResources().getDimensionPixelSize(R.dimen.dp_32) * 5) / 8;
                    toggleParams.height = getResources().getDimensionPixelSize(R.dimen.dp_32);
                    heightParams.height = getResources().getDimensionPixelSize(R.dimen.dp_32);
                    weightParams.height = getResources().getDimensionPixelSize(R.dimen.dp_32);
                    desiredParams.height = getResources().getDimensionPixelSize(R.dimen.dp_32);
                    activityParams.height = getResources().getDimensionPixelSize(R.dimen.dp_32);
                } else if (ScreenUtils.getScreenWidth(WelcomeActivity.this) <= 720) {
                    spacing = (iconHeight - getResources().getDimensionPixelSize(R.dimen.dp_40) * 5) / 8;
                    toggleParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    heightParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    weightParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    desiredParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    activityParams.height = getResources().getDimensionPixelSize(R.dimen.dp_40);
                } else {
                    spacing = (iconHeight - getResources().getDimensionPixelSize(R.dimen.dp_48) * 5) / 8;
                }
                toggleParams.setMargins(0, 0, 0, spacing);
                heightParams.setMargins(0, 0, 0, spacing);
                desiredParams.setMargins(0, spacing, 0, 0);
                activityParams.setMargins(0, spacing, 0, 0);
                WelcomeActivity.getUnitSectionView(WelcomeActivity.this).setLayoutParams(toggleParams);
                WelcomeActivity.getHeightPanel(WelcomeActivity.this).setLayoutParams(heightParams);
                WelcomeActivity.getWeightPanel(WelcomeActivity.this).setLayoutParams(weightParams);
                WelcomeActivity.getTargetPanel(WelcomeActivity.this).setLayoutParams(desiredParams);
                WelcomeActivity.getLevelPanel(WelcomeActivity.this).setLayoutParams(activityParams);
                WelcomeActivity.getIconView(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // animState 1 swaps in the male label texts and part images.
        if (animState != 1) {
            activityLabel1.setText(R.string.thirtyday_subtitle_body);
            activityLabel4.setText(R.string.ass);
            activityLabel5.setText(R.string.leg);
            activityCheck3.setImageResource(R.drawable.ic_welcome_part_arm_female);
            activityCheck4.setImageResource(R.drawable.ic_welcome_part_abs_female);
            activityCheck5.setImageResource(R.drawable.ic_welcome_part_leg_female);
            activityCheck6.setImageResource(R.drawable.ic_welcome_part_other_female);
        } else {
            activityLabel1.setText(R.string.chest);
            activityLabel4.setText(R.string.leg);
            activityLabel5.setText(R.string.thirtyday_subtitle_body);
            activityCheck3.setImageResource(R.drawable.ic_welcome_part_arm_male);
            activityCheck4.setImageResource(R.drawable.ic_welcome_part_abs_male);
            activityCheck5.setImageResource(R.drawable.ic_welcome_part_leg_male);
            activityCheck6.setImageResource(R.drawable.ic_welcome_part_other_male);
        }
        // restoreValues clears selectedLevels before the redraw.
        if (restoreValues) {
            selectedLevels.clear();
        }
        updateLevelViews();
        loadImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        goProShown = false;
        // A result other than RESULT_OK preloads an ad and goes to step 14.
        if (resultCode != RESULT_OK) {
            AdGate.getInstance().loadAd(this, new ActivityTracker.Listener() {
                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdClosed() {

                }
            });
            AppStateTracker.events.get().record(StringDecoder.decode("", ""));
            eventName = StringDecoder.decode("", "");

            logStepEvent(StringDecoder.decode("", ""));
            showStartPage();
        } else {
            // RESULT_OK opens the continueView step 15 when shouldShowNewUserGoal, and the
            // bodyLabel step 15 otherwise.
            if(RemoteConfig.shouldShowNewUserGoal(this)) {
                showSkipStep();
            } else {
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");

                showResultStep();
            }
        }
    }

    @Override
    public void setupListeners() {
        StatusBarUtils.setStatusBarColorAndIcons(this, Color.WHITE, true);
    }

    /**
     * Records the event for the step being left and keeps its name for onPause and onResume.
     */
    private void trackStepEvent() {
        switch (currentStep) {
            case 1:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 2:
                if (isMetric) {
                    AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                    eventName = StringDecoder.decode("", "");
                } else {
                    AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                    eventName = StringDecoder.decode("", "");
                }
                break;
            case 4:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 5:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 6:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 7:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 8:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 9:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 10:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 11:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 12:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 13:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 14:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            case 15:
                // With the services check passing, step 15 records only when hasCustomInput is off
                // or pro is bought, which are exactly the cases where advanceStep skips the
                // purchase page; without the services, it always records.
                if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this)) {
                    if (!hasCustomInput || UserPrefs.hasBoughtPro(this)) {
                        AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                        eventName = StringDecoder.decode("", "");
                    }
                } else {
                    AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                    eventName = StringDecoder.decode("", "");
                }
                break;
            case 17:
                AppStateTracker.events.get().record(StringDecoder.decode("", ""));
                eventName = StringDecoder.decode("", "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        wasRestored = savedInstanceState != null;

        // hasCustomInput is read before the bundle, so it is never restored.
        hasCustomInput = RemoteConfig.shouldShowNewUserWelcomeIap(this);
        // isMetric is decided once here, before any page is built.
        isMetric = AccountStore.getAccountId(this).equals(StringDecoder.decode("", ""));
        ProfileState.INSTANCE.setLoaded(isMetric);
        // Only a recreated activity reads the bundle; a fresh one keeps the constructor defaults.
        if (savedInstanceState != null) {
            animState = savedInstanceState.getInt(StringDecoder.decode("", ""));
            gender = savedInstanceState.getInt(StringDecoder.decode("", ""));
            bodyShapeOption = savedInstanceState.getInt(StringDecoder.decode("", ""));
            heightInt = savedInstanceState.getInt(StringDecoder.decode("", ""));
            // The same year is written to both birthYear and selectedYear.
            selectedYear = birthYear = savedInstanceState.getInt(StringDecoder.decode("", ""));
            selectedLevels = savedInstanceState.getIntegerArrayList(StringDecoder.decode("", ""));
            currentPage = savedInstanceState.getInt(StringDecoder.decode("", ""));
            initialValue = savedInstanceState.getInt(StringDecoder.decode("", ""));
            unitSystem = savedInstanceState.getInt(StringDecoder.decode("", ""));
            heightCm = savedInstanceState.getFloat(StringDecoder.decode("", ""));
            currentWeight = savedInstanceState.getFloat(StringDecoder.decode("", ""));
            targetWeight = savedInstanceState.getFloat(StringDecoder.decode("", ""));
            goalLevelIndex = savedInstanceState.getInt(StringDecoder.decode("", ""));
            selectedOptions = savedInstanceState.getIntegerArrayList(StringDecoder.decode("", ""));
            // Flags and floats fall back to their current values when the bundle lacks them.
            goProShown = savedInstanceState.getBoolean(StringDecoder.decode("", ""), goProShown);
            bmiValue = savedInstanceState.getFloat(StringDecoder.decode("", ""), bmiValue);
            savedIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), savedIndex);
            savedPosition = savedInstanceState.getInt(StringDecoder.decode("", ""), savedPosition);
            rulerStartValue = savedInstanceState.getFloat(StringDecoder.decode("", ""), rulerStartValue);
            savedPoints = savedInstanceState.getIntegerArrayList(StringDecoder.decode("", ""));
            offsetOne = savedInstanceState.getFloat(StringDecoder.decode("", ""), offsetOne);
            heightValue2 = savedInstanceState.getFloat(StringDecoder.decode("", ""), heightValue2);
            offsetThree = savedInstanceState.getFloat(StringDecoder.decode("", ""), offsetThree);
            offsetFour = savedInstanceState.getFloat(StringDecoder.decode("", ""), offsetFour);
            pendingStep = savedInstanceState.getInt(StringDecoder.decode("", ""), pendingStep);
            // Both flags are set only on recreation; hasRestoredState keeps the page builders from
            // loading defaults.
            hasRestoredState = true;
            restoreComplete = true;
        }

        super.onCreate(savedInstanceState);
        // Orientation and full screen are set after super.onCreate.
        ScreenUtils.setScreenOrientation(this, 0);
        ScreenUtils.setFullScreen(this, true);
        // The ad is preloaded only when no purchase page is expected.
        if (!hasCustomInput) {
            AdGate.getInstance().loadAd(this, new ActivityTracker.Listener() {
                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
        IntegrityChecker.verifySignature(this);
        Bootstrap.init(this);
    }

    /**
     * Redraws the height unit buttons and then the height offsets.
     */
    private void resetLayoutState() {
        updateUnitButtons();
        updateRulerOffsets();
    }

    /**
     * Returns offsetOne.
     */
    static float getLeftOffset(WelcomeActivity welcomeActivity) {
        return welcomeActivity.offsetOne;
    }

    /**
     * Step 18 without the shadow; the highlight comes from savedPosition.
     */
    private void showStepEighteen() {
        showPanel(stepOnePanel, 18, true, true, true, true, false, true);
        updateChoiceButtons();
    }

    /**
     * The same page on the back path from step 19 and on restore.
     */
    private void backToStepEighteen() {
        showPanel(stepOnePanel, 18, false, true, true, true, false, true);
        updateChoiceButtons();
    }

    /**
     * Marks the chosen gender card; with gender -1 both cards use the off background. isMetric
     * selects the resource pair.
     */
    private void updateGenderBackgrounds() {
        if (gender == 0) {
            if (isMetric) {
                contentView.setBackgroundResource(2131231818);
                genderFemaleOption.setBackgroundResource(2131231816);
            } else {
                contentView.setBackgroundResource(2131231810);
                genderFemaleOption.setBackgroundResource(2131231808);
            }
        } else if (gender == 1) {
            if (isMetric) {
                contentView.setBackgroundResource(2131231816);
                genderFemaleOption.setBackgroundResource(2131231818);
            } else {
                contentView.setBackgroundResource(2131231808);
                genderFemaleOption.setBackgroundResource(2131231810);
            }
        } else {
            if (isMetric) {
                contentView.setBackgroundResource(2131231816);
                genderFemaleOption.setBackgroundResource(2131231816);
            } else {
                contentView.setBackgroundResource(2131231808);
                genderFemaleOption.setBackgroundResource(2131231808);
            }
        }
    }

    /**
     * Returns heightValue2.
     */
    static float getHeightValue(WelcomeActivity welcomeActivity) {
        return welcomeActivity.heightValue2;
    }

    /**
     * Step 21 reached by going back from step 22. It passes true, so the content stays enabled.
     */
    private void showHeadingStep() {
        showPanel(infoPanel, 21, true, true, true, true, true, true);
        actionLabel.setText(getString(R.string.rp_next));
    }

    /**
     * Step 21 reached forward from step 20 and on restore. It passes false, so the content is left
     * disabled, and it repaints the top bar.
     */
    private void hideHeadingStep() {
        showPanel(infoPanel, 21, false, true, true, true, true, true);
        findViewById(R.id.rl_top).setBackgroundColor(getResources().getColor(2131100670));
    }

    /**
     * Marks step 5's chosen toggle; -1 leaves both off.
     */
    private void updateUnitBackgrounds() {
        if (bodyShapeOption == 0) {
            if (isMetric) {
                leftToggleLabel.setBackgroundResource(2131231818);
                rightToggleLabel.setBackgroundResource(2131231816);
            } else {
                leftToggleLabel.setBackgroundResource(2131231817);
                rightToggleLabel.setBackgroundResource(2131231815);
            }
        } else if (bodyShapeOption == 1) {
            if (isMetric) {
                leftToggleLabel.setBackgroundResource(2131231816);
                rightToggleLabel.setBackgroundResource(2131231818);
            } else {
                leftToggleLabel.setBackgroundResource(2131231815);
                rightToggleLabel.setBackgroundResource(2131231817);
            }
        } else {
            if (isMetric) {
                leftToggleLabel.setBackgroundResource(2131231816);
                rightToggleLabel.setBackgroundResource(2131231816);
            } else {
                leftToggleLabel.setBackgroundResource(2131231815);
                rightToggleLabel.setBackgroundResource(2131231815);
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log(getScreenName(),e.toString());
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
        super.onPause();
        AppStateTracker.Companion.getInstance().onPagePause(eventName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStateTracker.Companion.getInstance().onPageResume(eventName);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every value that onCreate reads back is written here.
        outState.putInt(StringDecoder.decode("", ""), animState);
        outState.putInt(StringDecoder.decode("", ""), gender);
        outState.putInt(StringDecoder.decode("", ""), bodyShapeOption);
        outState.putInt(StringDecoder.decode("", ""), heightInt);
        outState.putInt(StringDecoder.decode("", ""), birthYear);
        outState.putIntegerArrayList(StringDecoder.decode("", ""), selectedLevels);
        outState.putInt(StringDecoder.decode("", ""), currentPage);
        outState.putInt(StringDecoder.decode("", ""), initialValue);
        outState.putInt(StringDecoder.decode("", ""), unitSystem);
        outState.putFloat(StringDecoder.decode("", ""), heightCm);
        outState.putFloat(StringDecoder.decode("", ""), currentWeight);
        outState.putFloat(StringDecoder.decode("", ""), targetWeight);
        outState.putInt(StringDecoder.decode("", ""), goalLevelIndex);
        outState.putIntegerArrayList(StringDecoder.decode("", ""), selectedOptions);
        outState.putBoolean(StringDecoder.decode("", ""), goProShown);
        outState.putFloat(StringDecoder.decode("", ""), bmiValue);
        outState.putInt(StringDecoder.decode("", ""), savedIndex);
        outState.putInt(StringDecoder.decode("", ""), savedPosition);
        outState.putFloat(StringDecoder.decode("", ""), rulerStartValue);
        outState.putIntegerArrayList(StringDecoder.decode("", ""), savedPoints);
        outState.putFloat(StringDecoder.decode("", ""), offsetOne);
        outState.putFloat(StringDecoder.decode("", ""), heightValue2);
        outState.putFloat(StringDecoder.decode("", ""), offsetThree);
        outState.putFloat(StringDecoder.decode("", ""), offsetFour);
        // currentStep is stored last; onCreate reads pendingStep from the bundle, and setupViews
        // reopens that step.
        outState.putInt(StringDecoder.decode("", ""), currentStep);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            initAutoScrollImages();
            DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
        }
    }

    @Override
    public void setupData() {
        View linearlayout = findViewById(R.id.linearlayout);
        View toolbar = findViewById(R.id.toolbar);
        // Pushes the layout below the status bar once, after the first layout pass.
        linearlayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ((RelativeLayout.LayoutParams) linearlayout.getLayoutParams())
                                .setMargins(0, ScreenUtils.getStatusBarHeight(WelcomeActivity.this), 0, 0);
                        linearlayout.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // The toolbar margin is applied after it has been laid out.
                EdgeToEdgeHelper.applyToolbarTopMargin(WelcomeActivity.this, toolbar);
            }
        });
        mShadow = findViewById(R.id.shadow_view);
        backButton = findViewById(R.id.back_layout);
        backButton.setVisibility(View.GONE);
        // The back button goes through confirmExit, the same as the back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                dismissOverlay(WelcomeActivity.this);
            }
        });
        nextButton = findViewById(R.id.next_layout);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                // Next is advanceStep(1).
                goToPage(WelcomeActivity.this, 1);
            }
        });
        LinearLayout progressbarLayout = findViewById(R.id.progressbar_layout);
        progressbarLayout.removeAllViews();
        // The colours are ARGB ints, the first opaque and the second with alpha 0x33; the bar
        // starts at 0.
        activityHelper = new AnimatedProgressBar(this, 0xFF5ADD79, 0x339B9B9B, 0f);
        progressbarLayout.addView(activityHelper);
        TextView tv2 = findViewById(R.id.tv_2);
        tv2.setTypeface(FontCache.getInstance().getAssetFontF(this));
        actionLabel = findViewById(R.id.action_text);
        actionLabel.setTypeface(FontCache.getInstance().getAssetFontF(this));
        backgroundView = findViewById(R.id.ly_background);
        if (isMetric) {
            backgroundView.setBackgroundResource(R.drawable.h3_bg);
            actionLabel.setTextColor(Color.WHITE);
        } else {
            backgroundView.setBackgroundResource(R.drawable.h2_bg);
            actionLabel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // Tapping the action area makes the custom-answer field unfocusable (step 20 makes it
        // focusable again) and calls advanceStep(0).
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                getInputField(WelcomeActivity.this).setFocusable(false);
                goToPage(WelcomeActivity.this, 0);
            }
        });
        containerView = findViewById(R.id.ly_container);
        fillingLayout = findViewById(R.id.animation_view);
        // Flings on the animation view move forward or back through GestureListener.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        fillingLayout.setGestureDetector(gestureDetector);
        arrowImage = findViewById(R.id.iv_up);
        cardImageThree = findViewById(R.id.iv_too_far);
        // The card images are loaded once here, before any page is shown.
        Glide.with(this).load(Integer.valueOf(R.drawable.icon_toofar)).into(cardImageThree);
        cardImageOne = findViewById(R.id.iv_ideal);
        cardImageFour = findViewById(R.id.iv_too_small);
        Glide.with(this).load(Integer.valueOf(R.drawable.icon_toosmall)).into(cardImageFour);
        goalTitleText2 = findViewById(R.id.tv_7);
        goalTitleText2.setTypeface(FontCache.getInstance().getAssetFontK(this));
        goalDurationText = findViewById(R.id.tv_8);
        goalDurationText.setTypeface(FontCache.getInstance().getAssetFontK(this));
        TextView goalSkipText = findViewById(R.id.tv_9);
        goalSkipText.setTypeface(FontCache.getInstance().getAssetFontK(this));
        bodyLine = findViewById(R.id.bodyline);
        bottomDivider = findViewById(R.id.line_body);
        // fl_5 goes back and fl_6 forward, while tv_9 calls advanceStep(-1).
        choiceOne = findViewById(R.id.fl_5);
        choiceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                goPrevious(WelcomeActivity.this);
            }
        });
        choiceTwo = findViewById(R.id.fl_6);
        choiceTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                goNext(WelcomeActivity.this);
            }
        });
        goalSkipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isKeyLocked) {
                    return;
                }
                lockKeysBriefly();
                goToPage(WelcomeActivity.this, -1);
            }
        });
        // Card offsets need measured bounds, so they are computed in layout listeners.
        final int screenWidth = ScreenUtils.getScreenWidth(this);
        // Offsets for the side images are measured once they have been laid out.
        cardImageFour.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is dropped once offsetThree and bmiValue are both non-zero.
                        if (getBmiTarget(WelcomeActivity.this) != 0
                                && getBmiValue(WelcomeActivity.this) != 0) {
                            getLeftIndicator(WelcomeActivity.this).getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        // From cardImageFour's hit rect: on a 1080 px screen with the rect from
                        // 100 to 300, offsetThree = 100 + 1080 − 300 = 880 and offsetFour = −(200
                        // − 540) = 340. screenWidth / 2 here is integer division.
                        if (getLeftIndicator(WelcomeActivity.this).getWidth() > 0) {
                            Rect rect = new Rect();
                            getLeftIndicator(WelcomeActivity.this).getHitRect(rect);
                            int offset = rect.right - rect.left;
                            setCenterX(WelcomeActivity.this, offset / 2f + screenWidth - rect.right);
                            setCenterY(WelcomeActivity.this, -(rect.left + (rect.right - rect.left) / 2f - screenWidth / 2));
                            getLeftIndicator(WelcomeActivity.this).getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                });
        cardImageThree.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getLeftOffset(WelcomeActivity.this) != 0
                                && getHeightValue(WelcomeActivity.this) != 0) {
                            getLeftIndicator(WelcomeActivity.this).getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                        // For cardImageOne spanning 700 to 900 on a 1080 px screen, offsetOne =
                        // 540 − 800 = −260 and heightValue2 = 800.
                        if (getRightIndicator(WelcomeActivity.this).getWidth() > 0) {
                            Rect rect = new Rect();
                            getRightIndicator(WelcomeActivity.this).getHitRect(rect);
                            setFarCardOffset(WelcomeActivity.this, screenWidth / 2f - (rect.left + (rect.right - rect.left) / 2f));
                            setFarCardCenter(WelcomeActivity.this, rect.left + (rect.right - rect.left) / 2f);
                            getRightIndicator(WelcomeActivity.this).getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                });
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * Forwards down events to handleTouch and turns horizontal flings into navigation.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // handleTouch always returns false.
            return dispatchTouch(WelcomeActivity.this, e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // Flings are ignored while currentPage is -1. A negative velocityX (leftward) goes
            // forward; anything else, zero included, goes back.
            if (getCurrentPage(WelcomeActivity.this) == -1) return false;
            if (velocityX < 0) {
                goNext(WelcomeActivity.this);
            } else {
                goPrevious(WelcomeActivity.this);
            }
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {

        // Runs before initViews, so the progress is set from the starting currentStep.
        restorePendingState();

        initViews();

        // If the purchase page was open when the activity was recreated, no page is shown here and
        // onActivityResult picks one.
        if (goProShown) {
            hasRestoredState = false;
            return;
        }

        // Reopen the page that was shown before the activity was recreated.
        if (hasRestoredState) {
            DebugLog.log(getScreenName(), StringDecoder.decode("", "") + pendingStep);
            // Restored step 14 opens backToStepFourteen, 18 opens backToStepEighteen and 21 opens
            // hideHeadingStep; unknown values, 2 among them, fall back to step 2.
            switch (pendingStep) {
                case 1:
                    showStepOne();
                    break;
                case 4:
                    showStepFour();
                    break;
                case 5:
                    showStepFive();
                    break;
                case 6:
                    showStepSix();
                    break;
                case 7:
                    showStepSeven();
                    break;
                case 8:
                    showStepEight();
                    break;
                case 9:
                    showStepNine();
                    break;
                case 10:
                    showStepTen();
                    break;
                case 11:
                    showStepEleven();
                    break;
                case 12:
                    showStepTwelve();
                    break;
                case 13:
                    showStepThirteen();
                    break;
                case 14:
                    showStartPage();
                    break;
                case 15:
                    showStepFifteen();
                    break;
                case 17:
                    showStepSeventeen();
                    break;
                case 18:
                    backToStepEighteen();
                    break;
                case 19:
                    showStepNineteen();
                    break;
                case 20:
                    showStepTwenty();
                    break;
                case 21:
                    hideHeadingStep();
                    break;
                case 22:
                    showStepTwentyTwo();
                    break;
                default:
                    showStepTwo();
                    break;
            }
            // Cleared, so later page builds load defaults as usual.
            hasRestoredState = false;
            return;
        }
        // A fresh start always opens step 2.
        showStepTwo();
        SettingsStore ctrl = SettingsStore.instance;
        // The first-start event is logged once, then the flag is cleared.
        if (ctrl.isFirstStartPending(this)) {
            CodeLabels.logAndTrack(this, StringDecoder.decode("", ""));
            ctrl.setFirstStartPending(this, false);
        }
        // Cleared here too, covering the fresh path.
        logStepEvent(StringDecoder.decode("", ""));
        hasRestoredState = false;
    }

    static View getBackgroundView(WelcomeActivity activity) {
        return activity.backgroundView;
    }

    /**
     * Returns the progress numerator.
     */
    static float getBmiValue(WelcomeActivity activity) {
        return activity.bmiValue;
    }

    static int getCurrentPage(WelcomeActivity activity) {
        return activity.currentPage;
    }

    static View getHeightBackground(WelcomeActivity activity) {
        return activity.heightBackground;
    }

    static ImageView getHeightIconView(WelcomeActivity activity) {
        return activity.heightIconView;
    }

    static View getHeightPanel(WelcomeActivity activity) {
        return activity.heightPanel;
    }

    static SeekBar getHeightSeekBar(WelcomeActivity activity) {
        return activity.heightSeekBar;
    }

    static int getLastPosition(WelcomeActivity activity) {
        return activity.lastPosition;
    }

    static View getLevelPanel(WelcomeActivity activity) {
        return activity.levelPanel;
    }

    static int getPendingIndex(WelcomeActivity activity) {
        return activity.pendingIndex;
    }

    static ScrollViewPager getSecondPager(WelcomeActivity activity) {
        return activity.secondPager;
    }

    static SeekBar getSeekBar(WelcomeActivity activity) {
        return activity.seekBar;
    }

    static ArrayList<Integer> getSelectedLevels(WelcomeActivity activity) {
        return activity.selectedLevels;
    }

    static View getTargetPanel(WelcomeActivity activity) {
        return activity.targetPanel;
    }

    /**
     * Returns unitSystem.
     */
    static int getUnitMode(WelcomeActivity activity) {
        return activity.unitSystem;
    }

    static View getWeightPanel(WelcomeActivity activity) {
        return activity.weightPanel;
    }

    static void setChoiceIndex(WelcomeActivity activity, int value) {
        activity.choiceIndex = value;
    }

    static void setGender(WelcomeActivity activity, int value) {
        activity.gender = value;
    }

    static void setGoalLevelIndex(WelcomeActivity activity, int value) {
        activity.goalLevelIndex = value;
    }

    static void setHeightPadding(WelcomeActivity activity, int value) {
        activity.heightPadding = value;
    }

    /**
     * Writes heightCm.
     */
    static void setHeightValue(WelcomeActivity activity, float value) {
        activity.heightCm = value;
    }

    /**
     * Writes unitSystem, not lastPosition, which is why the height and weight unit buttons change
     * the weight unit.
     */
    static void setLastPosition(WelcomeActivity activity, int value) {
        activity.unitSystem = value;
    }

    /**
     * Writes unitSystem.
     */
    static void setUnitMode(WelcomeActivity activity, int value) {
        activity.unitSystem = value;
    }

    // True while a pager page change comes from the seek bar, so the page listener does not move it back
    private boolean scrollSuppressed;

    static NestedScrollView accessLevelScrollView(WelcomeActivity activity) {
        return activity.levelScrollView;
    }

    static void accessHideInput(WelcomeActivity activity) {
        activity.hideInputKeyboard();
    }

    /**
     * Keeps selectedYear and birthYear equal.
     */
    static void accessSetSelectedYear(WelcomeActivity activity, int year) {
        activity.selectedYear = year;
        activity.birthYear = year;
    }

    static boolean dispatchTouch(WelcomeActivity activity, MotionEvent event) {
        return activity.handleTouch(event);
    }

    /**
     * firstRow and secondRow are the option rows that setupRulerLayout positions.
     */
    static View getFirstOptionsLayout(WelcomeActivity activity) {
        return activity.firstRow;
    }

    static View getSecondOptionsLayout(WelcomeActivity activity) {
        return activity.secondRow;
    }

    static View getLevelLayout1(WelcomeActivity activity) {
        return activity.activityRow1;
    }

    static View getLevelLayout2(WelcomeActivity activity) {
        return activity.activityRow2;
    }

    static View getLevelLayout3(WelcomeActivity activity) {
        return activity.activityRow3;
    }

    /**
     * Returns unitLayout, the first panel setupRulerLayout spaces.
     */
    static View getUnitSectionView(WelcomeActivity activity) {
        return activity.unitLayout;
    }

    /**
     * Returns iconImage, the figure whose height setupRulerLayout measures.
     */
    static View getIconView(WelcomeActivity activity) {
        return activity.iconImage;
    }

    static LevelPagerAdapter getHeightAdapter(WelcomeActivity activity) {
        return activity.dialogHelper;
    }

    static LevelPagerAdapter getWeightAdapter(WelcomeActivity activity) {
        return activity.animHelper;
    }

    /**
     * Returns the step-6 pager.
     */
    static ScrollViewPager getMainPager(WelcomeActivity activity) {
        return activity.heightPager;
    }

    /**
     * Returns firstPagerIndex.
     */
    static int getHeightLevel(WelcomeActivity activity) {
        return activity.firstPagerIndex;
    }

    static void setHeightIndex(WelcomeActivity activity, int index) {
        activity.firstPagerIndex = index;
    }

    /**
     * Returns secondPagerIndex.
     */
    static int getWeightLevel(WelcomeActivity activity) {
        return activity.secondPagerIndex;
    }

    static void setWeightLevel(WelcomeActivity activity, int index) {
        activity.secondPagerIndex = index;
    }

    static boolean isScrollSuppressed(WelcomeActivity activity) {
        return activity.scrollSuppressed;
    }

    static void setScrollSuppressed(WelcomeActivity activity, boolean suppressed) {
        activity.scrollSuppressed = suppressed;
    }

    static View getSummaryLayout(WelcomeActivity activity) {
        return activity.summaryContent;
    }

    /**
     * Returns headerView, whose layout params backToStepFifteenSummary adjusts.
     */
    static View getSummaryBanner(WelcomeActivity activity) {
        return activity.headerView;
    }

    /**
     * Reads the step-19 ruler's selected value, so step 19 must exist.
     */
    static float getRulerValue(WelcomeActivity activity) {
        return activity.rulerView.getSelectedValue();
    }

    /**
     * Writes rulerStartValue.
     */
    static void setCurrentValue(WelcomeActivity activity, float value) {
        activity.rulerStartValue = value;
    }

    static TextView getValueLabel(WelcomeActivity activity) {
        return activity.rulerValueText;
    }

    /**
     * Writes heightUnit.
     */
    static void setTabIndex(WelcomeActivity activity, int index) {
        activity.heightUnit = index;
    }

    static void refreshRulerMode(WelcomeActivity activity) {
        activity.updateRulerMode();
    }

    static TextView getTargetValueText(WelcomeActivity activity) {
        return activity.targetWeightValue;
    }

    /**
     * Marks that the target was entered by hand and recomputes the pace result.
     */
    static void onTargetWeightChanged(WelcomeActivity activity) {
        activity.hasCustomInput = true;
        activity.updateGoalResult();
    }

    static void refreshBmi(WelcomeActivity activity) {
        activity.updateBmi();
    }

    static void refreshNextButton(WelcomeActivity activity) {
        activity.refreshNextButtonState();
    }

    static TextView getHeightValueLabel(WelcomeActivity activity) {
        return activity.heightValueText;
    }

    static void setWeightValue(WelcomeActivity activity, float value) {
        activity.currentWeight = value;
    }

    /**
     * Returns planText, the number above the step-12 ruler.
     */
    static TextView getWeightLabel(WelcomeActivity activity) {
        return activity.planText;
    }

    static void setGoalValue(WelcomeActivity activity, float value) {
        activity.targetWeight = value;
    }

    /**
     * Returns goalChangeText, the number above the step-13 ruler.
     */
    static TextView getGoalLabel(WelcomeActivity activity) {
        return activity.goalChangeText;
    }

    /**
     * Redraws step 13 for the unit just chosen.
     */
    static void refreshGoalUnitSelection(WelcomeActivity activity) {
        activity.updateWeightViews();
    }

    static ArrayList<Integer> getOptionList(WelcomeActivity activity) {
        return activity.selectedOptions;
    }

    static void refreshSummary(WelcomeActivity activity) {
        activity.updateSelectionSummary();
    }

    /**
     * Writes isMetric.
     */
    static void setPrivateFlag(WelcomeActivity activity, boolean value) {
        activity.isMetric = value;
    }

    /**
     * Writes isNewStyle.
     */
    static void setPrivate(WelcomeActivity activity, boolean value) {
        activity.isNewStyle = value;
    }

    static void setGoalLevel(WelcomeActivity activity, int level) {
        activity.goalLevelIndex = level;
    }

    /**
     * Redraws the gender cards and enables next once a gender is set.
     */
    static void onGenderSelected(WelcomeActivity activity) {
        activity.updateGenderBackgrounds();
        activity.refreshNextButtonState();
    }

    /**
     * Redraws the step-5 toggles and the next button.
     */
    static void onUnitSelected(WelcomeActivity activity) {
        activity.updateUnitBackgrounds();
        activity.refreshNextButtonState();
    }

    static void setUnitValue(WelcomeActivity activity, int id) {
        activity.selectedOption = id;
    }

    static int getUnitValue(WelcomeActivity activity) {
        return activity.selectedOption;
    }

    /**
     * Turns a stored view id into activityLevel.
     */
    static void applyLevelSelection(WelcomeActivity activity, int id) {
        activity.setActivityLevelFromId(id);
    }

    static void refreshRulerOffsets(WelcomeActivity activity) {
        activity.updateRulerOffsets();
    }

    static void setHeightBackgroundValue(WelcomeActivity activity, int height) {
        activity.backgroundHeight = height;
    }

    /**
     * Toggles a step-20 option by number.
     */
    static void onOptionToggled(WelcomeActivity activity, int option) {
        activity.toggleOption(option);
    }

    static void onOptionRecorded(WelcomeActivity activity, int option) {
        activity.selectedChoice = option;
    }

    /**
     * Redraws the day count and the next button after a step-20 tap.
     */
    static void onSelectionChanged(WelcomeActivity activity) {
        activity.updateSelectionSummary();
        activity.refreshNextButtonState();
    }

    /**
     * Returns offsetThree.
     */
    static float getBmiTarget(WelcomeActivity activity) {
        return activity.offsetThree;
    }

    /**
     * setCenterX writes offsetThree and setCenterY writes offsetFour.
     */
    static void setCenterX(WelcomeActivity activity, float value) {
        activity.offsetThree = value;
    }

    static void setCenterY(WelcomeActivity activity, float value) {
        activity.offsetFour = value;
    }

    /**
     * setFarCardOffset writes offsetOne and setFarCardCenter writes heightValue2.
     */
    static void setFarCardOffset(WelcomeActivity activity, float value) {
        activity.offsetOne = value;
    }

    static void setFarCardCenter(WelcomeActivity activity, float value) {
        activity.heightValue2 = value;
    }

    /**
     * Returns cardImageFour.
     */
    static View getLeftIndicator(WelcomeActivity activity) {
        return activity.cardImageFour;
    }

    /**
     * Returns cardImageOne.
     */
    static View getRightIndicator(WelcomeActivity activity) {
        return activity.cardImageOne;
    }

    static EditText getInputField(WelcomeActivity activity) {
        return activity.customInputEdit;
    }

    // 1 answers "next", 0 the step's other answer, -1 skips it; back goes through confirmExit
    static void goToPage(WelcomeActivity activity, int offset) {
        activity.advanceStep(offset);
    }

    /**
     * Forward with offset 1.
     */
    static void goNext(WelcomeActivity activity) {
        activity.advanceStep(1);
    }

    /**
     * Back, the same as the back key.
     */
    static void goPrevious(WelcomeActivity activity) {
        activity.confirmExit();
    }

    /**
     * The back button's handler, also confirmExit.
     */
    static void dismissOverlay(WelcomeActivity activity) {
        activity.confirmExit();
    }

    /**
     * Hides the keyboard when a press starts outside the current choices. It always returns false.
     */
    private boolean handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutsideOptions(event)) {
            hideInputKeyboard();
        }
        return false;
    }

    /**
     * Every page change calls this through showPanel.
     */
    private void hideKeyboard() {
        hideInputKeyboard();
    }

    /**
     * The same as advanceStep(1).
     */
    private void onNextClicked() {
        advanceStep(1);
    }

    /**
     * Passes any offset to advanceStep.
     */
    private void moveStep(int step) {
        advanceStep(step);
    }

    /**
     * Toggles a step-20 option by number.
     */
    private void toggleWorkoutDay(Integer day) {
        toggleOption(day);
    }

    /**
     * Stores the option and redraws the step-20 options.
     */
    private void selectOption(int option) {
        selectedOption = option;
        updateOptionViews();
    }

    /**
     * true selects the second card and false the first, then refreshes next.
     */
    private void updateCardSelection(boolean selected) {
        selectedCard = selected ? 1 : 0;
        refreshNextButtonState();
    }

    /**
     * Redraws step 8.
     */
    private void refreshPageState() {
        updateLevelViews();
    }

    /**
     * Recomputes the pace result.
     */
    private void updateGoalViews() {
        updateGoalResult();
    }

    /**
     * Redraws the step-20 options.
     */
    private void refreshPage() {
        updateOptionViews();
    }

    /**
     * Redraws step 13's goal ruler.
     */
    private void refreshValues() {
        updateWeightViews();
    }

    /**
     * Marks the given step-17 row.
     */
    private void selectActivityLevel(int level) {
        updateLevelButtons(level);
    }

    /**
     * Turns off the pager adapters' alternate icons when the adapters exist, then redraws the
     * gender cards.
     */
    private void applyDefaultGender() {
        if (dialogHelper != null) {
            dialogHelper.setAltIcons(false);
        }
        if (animHelper != null) {
            animHelper.setAltIcons(false);
        }
        updateGenderBackgrounds();
    }

    /**
     * Turns on the alternate icons when the adapters exist, then redraws the gender cards.
     */
    private void applyAlternateGender() {
        if (dialogHelper != null) {
            dialogHelper.setAltIcons(true);
        }
        if (animHelper != null) {
            animHelper.setAltIcons(true);
        }
        updateGenderBackgrounds();
    }

    /**
     * Wraps the int overload of createOptionClickListener for the step-20 options.
     */
    private View.OnClickListener createStepClickListener(final int step) {
        return createOptionClickListener(step);
    }

    /**
     * Loads the days with the 1, 3, 5 default.
     */
    private ArrayList<Integer> loadSelectedDays() {
        return getDefaultWorkoutDays();
    }

    private void setSelectedStyle(TextView view, boolean selected) {
        setOptionStyle(view, selected);
    }

    // The pace page's texts: speed and days for the chosen pace
    private void updateWeightSummary() {
        updateGoalResult();
    }

    /**
     * Redraws step 11's unit buttons and ruler.
     */
    private void updateHeightUnitSelection() {
        updateUnitButtons();
    }

    /**
     * Moves the height labels for the current heightCm.
     */
    private void updateRulerOffsets() {
        updateHeightOffsets();
    }

    /**
     * Does nothing until a shape adapter exists.
     */
    private void refreshCurrentBodyImage() {
        if (currentShapeAdapter != null) {
            currentShapeAdapter.setSelectedIndex(firstPagerIndex);
        }
    }

    /**
     * Does nothing until a shape adapter exists.
     */
    private void refreshTargetBodyImage() {
        if (targetShapeAdapter != null) {
            targetShapeAdapter.setSelectedIndex(secondPagerIndex);
        }
    }

    // The next button is usable once the step has an answer
    private void refreshNextButtonState() {
        // Does nothing before setupData has found the next button.
        if (nextButton == null) {
            return;
        }
        boolean answered;
        switch (currentStep) {
            case 1:
                answered = gender != -1;
                break;
            default:
                answered = true;
        }
        // Only step 1 can disable next, while gender is -1; the button is then drawn at half
        // alpha.
        nextButton.setEnabled(answered);
        nextButton.setAlpha(answered ? 1f : 0.5f);
    }

    private void refreshStepTwo() {
        refreshNextButtonState();
    }

    private void refreshStepFour() {
        refreshNextButtonState();
    }

    private void refreshStepFive() {
        refreshNextButtonState();
    }

    /**
     * The argument is not read.
     */
    private void refreshStepEight(boolean animate) {
        updateBmiResult();
        refreshNextButtonState();
    }

    private void refreshStepTen() {
        refreshNextButtonState();
    }

    private void refreshStepEleven() {
        refreshNextButtonState();
    }

    /**
     * Step 12 redraws its unit buttons, ruler and BMI.
     */
    private void refreshStepTwelve() {
        updateUnitSelection();
        refreshNextButtonState();
    }

    /**
     * Step 13 redraws its goal ruler, arrows and BMI.
     */
    private void refreshStepThirteen() {
        updateWeightViews();
        refreshNextButtonState();
    }

    /**
     * Step 14 recomputes the pace result and refreshes next.
     */
    private void refreshStepFourteen() {
        updateWeightSummary();
        refreshNextButtonState();
    }

    private void refreshStepNineteen() {
        refreshNextButtonState();
    }

    /**
     * Step 20 redraws the day count and refreshes next.
     */
    private void refreshStepTwenty() {
        updateSelectionSummary();
        refreshNextButtonState();
    }

    /**
     * Loads step 11's body image and measurements.
     */
    private void initStepEleven() {
        initBodyImages();
    }

    /**
     * Scrolls the step-20 list to its top when it exists.
     */
    private void prepareStepEleven() {
        if (levelScrollView != null) {
            levelScrollView.scrollTo(0, 0);
        }
    }

    private void initGenderStep() {
        initGenderView();
    }

    private void initBirthYearStep() {
        initYearPicker();
    }

    private void initBodyShapeStep() {
        initLevelPanel();
    }

    private void initTargetShapeStep() {
        initImageSection();
    }

    private void initActivityStep() {
        initActivityPanel();
    }

    private void initWorkoutDaysStep() {
        initOptionListeners();
    }

    private void initBmiStep() {
        initHeightPicker();
    }

    private void initTargetWeightStep() {
        initGoalWeightPanel();
    }

    private void initLevelStep() {
        initWeightPicker();
    }

    private void initPlanStep() {
        initGoalPanel();
    }

    private void initBottomBar() {
        initUnitView();
    }

    // Creates the pages on first use; later calls find them made
    private void initViews() {
        // The first call builds every page; later calls return at once.
        if (!initialized) {
            initialized = true;
            setupSteps();
        }
    }

    /**
     * Step 14.
     */
    private void showStartPage() {
        backToStepFourteen();
    }

    /**
     * The continueView step 15.
     */
    private void showSkipStep() {
        showStepFifteen();
    }

    /**
     * The bodyLabel step 15.
     */
    private void showResultStep() {
        showStepFifteenSummary();
    }

    /**
     * The back path into the continueView step 15.
     */
    private void returnToGoalStep() {
        backToStepFifteen();
    }

    /**
     * Hides the keyboard before step 17.
     */
    private void prepareNamePage() {
        hideInputKeyboard();
    }

    /**
     * The continueView step 15.
     */
    private void showNewUserGoalPage() {
        showStepFifteen();
    }

    /**
     * Saves the answers and opens MainActivity.
     */
    private void saveSettingsAndGoToMain() {
        completeWelcome();
    }

    /**
     * Stops the step-2 scrolling images; onDestroy calls it inside a try block.
     */
    private void releaseResources() {
        stopScrollImages();
    }
}
