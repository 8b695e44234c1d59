package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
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

import adapter.ShapeAdapter;

import anim.StepAnimator;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import app.rates.RateHistory;
import app.rates.RemoteConfig;

import app.picker.WeightPickerDialog;

import iap.IapUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import app.workout4.DebugLog;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.RulerView;

import im.StringDecoder;

import tracking.AppStateTracker;

import units.MathUtils;

import util.BloodPressureUtils;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.PlanManager;
import app.workout2.PrefsStore;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;
import app.workout2.VersionUtils;

public class WelcomeActivity extends BaseActivity {
    private View heightBackground;
    private int backgroundHeight;
    private View heightFooter;
    private int heightPadding;
    private ImageView heightIconView;
    private View stepOnePanel;
    private ShapeAdapter currentShapeAdapter;
    private int heightUnit;
    private TextView firstChoiceView;
    private SeekBar currentShapeSeekBar;
    private float heightValue;
    private TextView secondChoiceView;
    private View rootLayout;
    private int currentBodyShape;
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
    private View backButton;
    private int targetBodyShape;
    private TextView rulerValueText;
    private View targetShapePanel;
    private TextView nextText;
    private RulerView weightRuler;
    private ImageView firstShapeImage;
    private ImageView weightImage;
    private ImageView genderIcon;
    private ImageView secondShapeImage;
    private AppCompatTextView goalText;
    private ImageView thirdShapeImage;
    private int unitMode;
    private TextView levelValueText;
    private View leftOption;
    private ImageView fourthShapeImage;
    private float currentWeight;
    private EditText customInput;
    private View rightOption;
    private ImageView fifthShapeImage;
    private float baseWeight;
    private ImageView leftImage;
    private ImageView sixthShapeImage;
    private View bmiPanel;
    private ImageView rightImage;
    private View shapeFooter;
    private TextView bmiTitleText;
    private TextView leftLabel;
    private ImageView shapeArrowImage;
    private TextView bmiLabelText;
    private TextView rightLabel;
    private TextView shapeTitleText;
    private TextView bmiValueText;
    private View genderFooter;
    private View levelPanel;
    private TextView bmiStatusText;
    private ImageView levelImage;
    private RulerView heightRuler;
    private BMIView bmiView;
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
    private float targetWeight;
    private View summaryPanel;
    private ImageView daysImage;
    private View planPanel;
    private TextView daysTitleText;
    private TextView sundayText;
    private TextView mondayText;
    private TextView tuesdayText;
    private TextView wednesdayText;
    private TextView thursdayText;
    private LinearLayout daysLayout;
    private TextView fridayText;
    private View agePanel;
    private TextView saturdayText;
    private View yearPanel;
    private TextView yearTitleText;
    private View topBar;
    private View bottomBar;
    private NumberPickerView birthYearPicker;
    private View nextButton;
    private boolean isMetric;
    private TextView currentWeightText;
    private TextView targetWeightText;
    private Rect hitRect = new Rect();
    private int gender = -1;
    private float touchDownX;
    private float touchDownY;
    private int choiceIndex;
    private int eatSameTimeChoice;
    private ArrayList<Integer> birthYears;
    private int birthYear;
    private ArrayList<Integer> selectedOptions;
    private int goalLevelIndex;
    private final int introStep;
    private final int goalStep;
    private final int heightStep;
    private final int weightStep;
    private final int targetStep;
    private final int shapeStep;
    private final int planStep;
    private int visibleStageIndex;
    private boolean restoredState;

    static void setTouchDownX(WelcomeActivity activity, float touchDownX) {
        activity.touchDownX = touchDownX;
    }

    private String formatWeight(float weight) {
        String text;
        if (this.unitMode == 0) {
            BigDecimal decimal = new BigDecimal(weight).setScale(1, 4);
            String unit = this.isMetric ? getString(2131952132) : getString(2131952511);
            text = decimal.toPlainString() + " " + unit;
        } else {
            text = new BigDecimal(MathUtils.convertFromKg(weight, 1)).setScale(1, 4).toPlainString() + " " + getString(2131952510);
        }
        return text;
    }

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

    private ArrayList<Integer> getDefaultWorkoutDays() {
        ArrayList<Integer> days = PlanManager.getWorkoutDays(this);
        if (days != null && days.size() == 0) {
            days.add(1);
            days.add(3);
            days.add(5);
        }
        return days;
    }

    static TextView getCurrentWeightText(WelcomeActivity activity) {
        return activity.currentWeightText;
    }

    static void performNext(WelcomeActivity activity) {
        activity.onNextClicked();
    }

    private void hideInputKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(StringDecoder.decode("", ""));
        if (manager != null) {
            manager.hideSoftInputFromWindow(this.customInput.getWindowToken(), 0);
        }
    }

    private void initBodyImages() {
        Glide.with(this)
                .load(Integer.valueOf(this.gender == 1 ? 2131231531 : 2131231530))
                .into(this.heightIconView);
        if (this.backgroundHeight == 0 || this.heightPadding == 0) {
            this.heightBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    WelcomeActivity activity = WelcomeActivity.this;
                    WelcomeActivity.setHeightBackgroundValue(activity, WelcomeActivity.getHeightBackground(activity).getHeight());
                    WelcomeActivity.getHeightBackground(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (WelcomeActivity.getPendingIndex(WelcomeActivity.this) != 0) {
                        WelcomeActivity.refreshRulerOffsets(WelcomeActivity.this);
                    }
                }
            });
            this.heightFooter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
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
                    lp.width = (int) ((float) height * 0.32f);
                    WelcomeActivity.getHeightIconView(WelcomeActivity.this).setLayoutParams(lp);
                    WelcomeActivity.getHeightIconView(WelcomeActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        refreshCurrentBodyImage();
        refreshTargetBodyImage();
    }

    static TextView getTargetWeightText(WelcomeActivity activity) {
        return activity.targetWeightText;
    }

    static void performToggleWorkoutDay(WelcomeActivity activity, Integer day) {
        activity.toggleWorkoutDay(day);
    }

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
            this.firstChoiceView.setOnClickListener((v) -> {  if (this.D) {
                    return;
                }
                q();
                setChoiceIndex(this, 0);
                refreshChoiceButtons(this);
                new Handler().postDelayed(() -> {
                    PrefsStore.INSTANCE.setChoiceFlag(this, false);
                    goToPage(this, 1);
                }, 400L);
             });
            this.secondChoiceView.setOnClickListener((v) -> {  if (this.D) {
                    return;
                }
                q();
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
        UserPrefs.setUserGender(this, this.gender == 1 ? 1 : 2);
        int choice = this.choiceIndex;
        if (choice == 0) {
            IapUtils.saveChoice(this, 0);
            IapUtils.saveState(this, StringDecoder.decode("", ""), 2);
        } else if (choice == 1) {
            IapUtils.saveChoice(this, 1);
            IapUtils.saveState(this, StringDecoder.decode("", ""), 2);
        }
        UserPrefs.setWelcomeEatSameTime(this, this.eatSameTimeChoice);
        UserPrefs.setWelcomeCurrentBodyShape(this, this.currentBodyShape);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + (this.currentBodyShape + 1));
        UserPrefs.setWelcomeTargetBodyShape(this, this.targetBodyShape);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + (this.targetBodyShape + 1));
        try {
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
        UserPrefs.setWeightUnit(this, this.unitMode);
        UserPrefs.setLastInputHeight(this, this.heightValue);
        RateHistory.saveEntry(this, BloodPressureUtils.truncate(System.currentTimeMillis()), this.currentWeight, this.heightValue);
        UserPrefs.setTargetWeight(this, this.targetWeight);
        BigDecimal bigDecimal = new BigDecimal(this.goalLevelIndex * 0.1f + 0.5f).setScale(1, 4);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + label + StringDecoder.decode("", "") + bigDecimal.floatValue());
        UserPrefs.setWelcomeLevel(this, this.goalLevelIndex);
        UserPrefs.setNewUser(this, false);
        PlanManager.saveWorkoutDays(this, this.selectedOptions);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), false);
        if (RemoteConfig.isTtsEnabled(this)) {
            intent.putExtra(StringDecoder.decode("", ""), true);
        }
        AppStateTracker.Companion tracker = AppStateTracker.shared;
        tracker.getInstance().markStep(StringDecoder.decode("", ""));
        tracker.getInstance().markSource(StringDecoder.decode("", ""));
        startActivity(intent);
        finish();
    }

    static ImageView getRightImage(WelcomeActivity activity) {
        return activity.rightImage;
    }

    static void performOptionSelected(WelcomeActivity activity, int option) {
        activity.selectOption(option);
    }

    private void initInfoStep() {
        if (this.infoPanel == null) {
            ((ViewStub) findViewById(2131363920)).inflate();
            this.infoPanel = findViewById(2131363143);
            TextView title = this.infoPanel.findViewById(2131363568);
            TextView content = this.infoPanel.findViewById(2131363964);
            title.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            content.setTypeface(FontCache.getInstance().getRegularTypeface(this));
            content.setText(Html.fromHtml(getResources().getString(2131952074)
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        }
    }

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
        view.setBackgroundResource(selected ? 2131231876 : 2131231875);
    }

    static ImageView getLeftImage(WelcomeActivity activity) {
        return activity.leftImage;
    }

    static String formatWeightText(WelcomeActivity activity, float weight) {
        return activity.formatWeight(weight);
    }

    private void initWeightRulerStep() {
        if (this.weightRulerPanel == null) {
            ((ViewStub) findViewById(2131363921)).inflate();
            this.weightRulerPanel = findViewById(2131363150);
            this.weightRulerTitle = findViewById(2131363599);
            this.secondaryUnitButton = findViewById(2131363601);
            this.primaryUnitButton = findViewById(2131363602);
            this.rulerUnitText = findViewById(2131363600);
            this.rulerValueText = findViewById(2131363603);
            this.weightRuler = findViewById(2131363201);
            this.weightImage = findViewById(2131362627);
            if (this.isMetric) {
                this.primaryUnitButton.setText(getString(2131952132));
            } else {
                this.primaryUnitButton.setText(getString(2131952511));
            }
            this.weightRulerTitle.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            this.secondaryUnitButton.setTypeface(FontCache.getInstance().getRegularTypeface(this));
            this.secondaryUnitButton.setOnClickListener((v) -> {  if (this.D) {
                    return;
                }
                q();
                setUnitMode(this, 1);
                setTabIndex(this, 0);
                refreshUnitButtons(this);
                refreshRulerMode(this);
             });
            this.primaryUnitButton.setOnClickListener((v) -> {  if (this.D) {
                    return;
                }
                q();
                setUnitMode(this, 0);
                setTabIndex(this, 3);
                setCurrentValue(this, new BigDecimal(getRulerValue(this)).setScale(1, 4).floatValue());
                refreshUnitButtons(this);
                refreshRulerMode(this);
             });
            this.weightRuler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                @Override
                public void onValueChange(float value, boolean fromUser) {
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
                lp.height = getResources().getDimensionPixelSize(2131165883);
                this.weightImage.setLayoutParams(lp);
            }
            this.rulerValueText.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            if (!this.restoredState) {
                this.unitMode = UserPrefs.getWeightUnit(this);
            }
            if (!this.restoredState) {
                this.baseWeight = (float) MathUtils.convertToKg(10.0, 1);
            }
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        activity.overridePendingTransition(0, 0);
    }

    static ShapeAdapter getCurrentShapeAdapter(WelcomeActivity activity) {
        return activity.currentShapeAdapter;
    }

    static void requestHideKeyboard(WelcomeActivity activity) {
        activity.hideInputKeyboard();
    }

    private void initSummaryStep() {
        if (this.summaryPanel == null) {
            ((ViewStub) findViewById(2131363922)).inflate();
            this.summaryPanel = findViewById(2131363152);
            TextView title = findViewById(2131363618);
            TextView content = findViewById(2131363619);
            title.setTypeface(FontCache.getInstance().getBoldTypeface(this));
            content.setTypeface(FontCache.getInstance().getLightTypeface(this));
            content.setText(Html.fromHtml(getString(2131952075)
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
        }
    }

    private void showWeightDialog(boolean isTarget) {
        float floatValue = new BigDecimal(MathUtils.convertFromKg(isTarget ? this.targetWeight : this.currentWeight, this.unitMode)).setScale(1, 4).floatValue();
        new WeightPickerDialog(this, isTarget, floatValue, this.unitMode, new WeightPickerDialog.OnResultListener() {
            @Override
            public void onConfirm(ThemedAlertDialog dialog) {
                WeightPickerDialog picker = (WeightPickerDialog) dialog;
                float value;
                if (picker.getUnit() != 0) {
                    value = picker.getValue();
                    WelcomeActivity.setTabIndex(WelcomeActivity.this, 3);
                    WelcomeActivity.setUnitMode(WelcomeActivity.this, 0);
                } else {
                    WelcomeActivity.setTabIndex(WelcomeActivity.this, 0);
                    WelcomeActivity.setUnitMode(WelcomeActivity.this, 1);
                    value = (float) MathUtils.convertToKg(picker.getValue(), WelcomeActivity.getUnitMode(WelcomeActivity.this));
                }
                if (isTarget) {
                    WelcomeActivity.setTargetWeight(WelcomeActivity.this, value);
                    WelcomeActivity.onTargetWeightChanged(WelcomeActivity.this);
                } else {
                    WelcomeActivity.setCurrentWeight(WelcomeActivity.this, value);
                }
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

    static boolean dispatchHandleTouch(WelcomeActivity activity, MotionEvent event) {
        return activity.handleTouch(event);
    }

    private void setupSteps() {
        DebugLog.log(u(), StringDecoder.decode("", ""));
        initChoicePanel();
        initGenderStep();
        initChoiceQuestion();
        initWeightRulerStep();
        initHeightPanel();
        initInfoStep();
        initSummaryStep();
        initBirthYearStep();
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
        initBottomBar();
    }
}
