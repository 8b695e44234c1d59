package loseweight.weightloss.workout.fitness.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.widget.ActionButton;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ScrollViewPager;

import he.AdTracker;
import im.StringDecoder;
import kh.MathUtils;
import app.adapters.LevelPagerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import loseweight.weightloss.workout.fitness.views.AutoScrollImageView;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.RulerView;

import app.workout2.AppLog;
import app.workout2.CodeLabels;
import app.workout2.DateFormats;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.workout2.ViewStateHelper;

import app.workout4.DebugLog;
import app.workout4.KeyboardResizer;

public class WelcomeActivity extends BaseActivity {
    private View startView;
    private AutoScrollImageView firstAutoScrollImage;
    private AutoScrollImageView centerAutoImage;
    private AutoScrollImageView rightAutoImage;
    private TextView titleText;
    private ScrollViewPager heightPager;
    private float heightCm;
    private View backButton;
    private View nextButton;
    private ActionButton activityHelper;
    private ScrollViewPager secondPager;
    private View mShadow;
    private LevelPagerAdapter levelAdapter;
    private SeekBar seekBar;
    private View topView;
    private TextView bmiValueText;
    private BMIView bmiView;
    private AppCompatTextView bmiTitleText;
    private ImageView secondCardBackground;
    private AppCompatTextView bmiCategoryText;
    private View levelPanel;
    private ImageView firstCardBackground;
    private float currentWeight;
    private EditText customInputEdit;
    private float targetWeight;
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
    private RulerView weightRuler;
    private ImageView levelCheckFour;
    private TextView heightUnitText;
    private TextView targetWeightText;
    private ImageView levelCheckFive;
    private View heightPanel;
    private BMIView targetBmiView;
    private View levelOptionOne;
    private ImageView heightIcon;
    private AppCompatTextView targetBmiText;
    private View levelOptionTwo;
    private View levelOptionThree;
    private ImageView weightIcon;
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
    // -1 while no card is selected, 0 for the first card, 1 for the second
    private int selectedCard = -1;
    private final float cardScaleX;
    private final float cardScaleY;
    private float secondCardCenterX;
    private float secondCardSideX;
    private float firstCardSideX;
    private float firstCardCenterX;
    private int selectedYear;
    private ArrayList<Integer> selectedOptions;
    private final int firstStep;
    private final int secondStep;
    private final int thirdStep;
    private final int fourthStep;
    private final int fifthStep;
    private final int sixthStep;
    private final int seventhStep;
    private final int eighthStep;
    private int currentStep;
    private boolean hasRestoredState;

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

    static void accessMoveStep(WelcomeActivity activity, int step) {
        activity.moveStep(step);
    }

    private void initLevelPanel() {
        if (this.levelPanel == null) {
            ViewStub stub = (ViewStub) findViewById(2131363923);
            if (DateFormats.isCompact()) {
                stub.setLayoutResource(2131558752);
            } else {
                stub.setLayoutResource(2131558751);
            }
            stub.inflate();
            this.levelPanel = findViewById(2131363162);
            View parentView = this.levelPanel.findViewById(com.tbuonomo.viewpagerdotsindicator.R.id.parent);
            levelOptionOne = levelPanel.findViewById(2131363980);
            levelOptionTwo = levelPanel.findViewById(2131363983);
            levelOptionThree = levelPanel.findViewById(2131363986);
            levelOptionFour = levelPanel.findViewById(2131363989);
            levelOptionFive = levelPanel.findViewById(2131363992);
            TextView itemOne = (TextView) levelPanel.findViewById(2131363979);
            TextView itemTwo = (TextView) levelPanel.findViewById(2131363982);
            TextView itemThree = (TextView) levelPanel.findViewById(2131363985);
            TextView itemFour = (TextView) levelPanel.findViewById(2131363988);
            TextView itemFive = (TextView) levelPanel.findViewById(2131363991);
            TextView itemSix = (TextView) levelPanel.findViewById(2131363994);
            customInputEdit = (EditText) levelPanel.findViewById(2131363996);
            inputIconImage = (ImageView) levelPanel.findViewById(2131363995);
            inputCheckImage = (ImageView) levelPanel.findViewById(2131363997);
            levelCheckOne = (ImageView) levelPanel.findViewById(2131363981);
            levelCheckTwo = (ImageView) levelPanel.findViewById(2131363984);
            levelCheckThree = (ImageView) levelPanel.findViewById(2131363987);
            levelCheckFour = (ImageView) levelPanel.findViewById(2131363990);
            levelCheckFive = (ImageView) levelPanel.findViewById(2131363993);
            itemOne.setTypeface(FontCache.getInstance().getTitleTypeface(this));
            itemTwo.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemThree.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemFour.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemFive.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            itemSix.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            levelScrollView = (NestedScrollView) levelPanel.findViewById(2131362986);
            customInputEdit.setTypeface(FontCache.getInstance().getInputTypeface(this));
            KeyboardResizer.attach(this);
            customInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    KeyboardResizer.attach(WelcomeActivity.this);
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
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelcomeActivity.accessHideInput(WelcomeActivity.this);
                }
            });
            levelOptionOne.setOnClickListener(createStepClickListener(1));
            levelOptionTwo.setOnClickListener(createStepClickListener(2));
            levelOptionThree.setOnClickListener(createStepClickListener(3));
            levelOptionFour.setOnClickListener(createStepClickListener(4));
            levelOptionFive.setOnClickListener(createStepClickListener(5));
        }
    }

    private void animateFirstState() {
        if (selectedCard == 0) {
            return;
        }
        firstHintView.setVisibility(8);
        secondHintView.setVisibility(8);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(firstCardImage, StringDecoder.decode("", ""), new float[]{firstCardImage.getTranslationX(), firstCardCenterX}));
        firstCardLabel.setVisibility(8);
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(firstCardBackground, StringDecoder.decode("", ""), new float[]{firstCardBackground.getTranslationX(), firstCardCenterX}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getTranslationX(), -secondCardSideX}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getAlpha(), 0.5f}));
        if (selectedCard == 1) {
            list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleX(), 1.0f}));
            list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleY(), 1.0f}));
        }
        secondCardLabel.setVisibility(8);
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
        animatorSet.playTogether(list);
        animatorSet.setDuration(500L);
        animatorSet.start();
        AdTracker.INSTANCE.setSecondStepShown(false);
        selectedCard = 0;
    }

    static LevelPagerAdapter accessLevelAdapter(WelcomeActivity activity) {
        return activity.levelAdapter;
    }

    static void accessUpdateCardSelection(WelcomeActivity activity, boolean selected) {
        activity.updateCardSelection(selected);
    }

    private void showPanel(final View content, int level, final boolean showBackButton, final boolean showBack, boolean showActivityHelper, boolean showNextButton, boolean showBackground, boolean showFooter) {
        DebugLog.log(getScreenName(), StringDecoder.decode("", "") + level);
        initViews();
        ViewGroup container = (RelativeLayout) findViewById(2131363185);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(8);
        }
        findViewById(2131363315).setVisibility(showFooter ? View.VISIBLE : View.GONE);
        content.setVisibility(View.VISIBLE);
        ViewStateHelper.activate(this, content);
        if (showBack || showActivityHelper || showNextButton) {
            findViewById(2131363161).setVisibility(View.VISIBLE);
        } else {
            findViewById(2131363161).setVisibility(View.GONE);
        }
        backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        activityHelper.setVisibility(showActivityHelper ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(showNextButton ? View.VISIBLE : View.GONE);
        mShadow.setVisibility(showBackground ? View.VISIBLE : View.GONE);
        if (!showBackButton) {
            ViewStateHelper.deactivate(this, content);
        } else {
            ViewStateHelper.activate(this, content);
        }
        this.currentStep = level;
        restorePendingState();
        hideKeyboard();
    }

    private void animateSecondState() {
        if (selectedCard == 1) {
            return;
        }
        firstHintView.setVisibility(8);
        secondHintView.setVisibility(8);
        CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleX(), 1.2195122f}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getScaleY(), 1.2156863f}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getAlpha(), 1.0f}));
        list.add(ObjectAnimator.ofFloat(secondCardImage, StringDecoder.decode("", ""), new float[]{secondCardImage.getTranslationX(), secondCardCenterX}));
        secondCardLabel.setVisibility(8);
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
        firstCardLabel.setVisibility(8);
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

    static SeekBar accessSeekBar(WelcomeActivity activity) {
        return activity.seekBar;
    }

    static void accessAnimateFirstState(WelcomeActivity activity) {
        activity.animateFirstState();
    }

    private void initChoicePanel() {
        if (this.headerView == null) {
            DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
            (DateFormats.isCompact() ? (ViewStub) findViewById(2131363925) : (ViewStub) findViewById(2131363924)).inflate();
            this.headerView = findViewById(2131363164);
            if (this.headerView == null) {
                DebugLog.log(getScreenName(), StringDecoder.decode("", ""));
            }
            this.secondPanelTitle = (AppCompatTextView) this.headerView.findViewById(2131363998);
            this.secondPanelTitle.setTypeface(FontCache.getInstance().getTitleTypeface(this));
            this.firstChoice = this.headerView.findViewById(2131363999);
            this.secondChoice = this.headerView.findViewById(2131364003);
            this.thirdChoice = this.headerView.findViewById(2131364007);
            this.fifthChoice = this.headerView.findViewById(2131364011);
            this.continueChoice = this.headerView.findViewById(2131364015);
            this.goalImageOne = (ImageView) this.headerView.findViewById(2131364001);
            this.goalImageTwo = (ImageView) this.headerView.findViewById(2131364005);
            this.goalImageThree = (ImageView) this.headerView.findViewById(2131364009);
            this.goalImageFour = (ImageView) this.headerView.findViewById(2131364013);
            this.goalImageFive = (ImageView) this.headerView.findViewById(2131364017);
            ((TextView) this.headerView.findViewById(2131364002)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(2131364006)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(2131364010)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(2131364014)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            ((TextView) this.headerView.findViewById(2131364018)).setTypeface(FontCache.getInstance().getOptionTypeface(this));
            View.OnClickListener firstListener = createOptionClickListener(this.firstChoice);
            this.firstChoice.setOnClickListener(firstListener);
            this.secondChoice.setOnClickListener(createOptionClickListener(this.secondChoice));
            this.thirdChoice.setOnClickListener(createOptionClickListener(this.thirdChoice));
            this.fifthChoice.setOnClickListener(createOptionClickListener(this.fifthChoice));
            this.continueChoice.setOnClickListener(createOptionClickListener(this.continueChoice));
            updateLevelButtons(0);
        }
    }

    private void updateBmiResult() {
        float bmi = (((float) Math.round(this.heightCm)) / 100.0f) * (((float) Math.round(this.heightCm)) / 100.0f);
        float heightKg = new BigDecimal(MathUtils.round(this.currentWeight, 1)).setScale(1, 4).floatValue();
        float bmiKgStep = new BigDecimal(heightKg / bmi).setScale(1, 4).floatValue();
        if (bmiKgStep <= 18.4f) {
            this.bmiCategoryText.setText(getString(2131951728));
        } else if (bmiKgStep <= 24.9f) {
            this.bmiCategoryText.setText(getString(2131951723));
        } else if (bmiKgStep <= 29.9f) {
            this.bmiCategoryText.setText(getString(2131951724));
        } else {
            this.bmiCategoryText.setText(getString(2131951726));
        }
        this.bmiValueText.setText(String.valueOf(bmiKgStep));
        this.bmiView.setCurrentBmi(bmiKgStep);
    }

    static ScrollViewPager accessSecondPager(WelcomeActivity activity) {
        return activity.secondPager;
    }

    static void accessAnimateSecondState(WelcomeActivity activity) {
        activity.animateSecondState();
    }

    private void initYearPicker() {
        if (this.birthYearPanel == null) {
            ((ViewStub) findViewById(2131363926)).inflate();
            this.birthYearPanel = findViewById(2131363166);
            ((TextView) this.birthYearPanel.findViewById(2131363710)).setTypeface(FontCache.getInstance().getTitleTypeface(this));
            this.yearPicker = (NumberPickerView) this.birthYearPanel.findViewById(2131363000);
            this.yearPicker.setContentTextTypeface(FontCache.getInstance().getRobotoMedium(this));
            int startYear = Calendar.getInstance().get(Calendar.YEAR);
            int minYear = 1960;
            String[] displayedValues;
            if (startYear <= 1960) {
                displayedValues = new String[]{String.valueOf(startYear)};
                minYear = startYear;
            } else {
                displayedValues = new String[((startYear - 1960) + 1)];
                for (int i = 0; i < displayedValues.length; i++) {
                    displayedValues[i] = String.valueOf(1960 + i);
                }
            }
            if (!this.hasRestoredState) {
                this.selectedYear = Math.min(startYear, 1995);
            }
            this.yearPicker.setDisplayedValues(displayedValues);
            this.yearPicker.setMinValue(minYear);
            this.yearPicker.setMaxValue((minYear + displayedValues.length) - 1);
            this.yearPicker.setValue(this.selectedYear);
            this.yearPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    WelcomeActivity.accessSetSelectedYear(WelcomeActivity.this, newVal);
                }
            });
            TextView button = (TextView) findViewById(2131363709);
            button.setTypeface(FontCache.getInstance().getOptionTypeface(this));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity = WelcomeActivity.this;
                    if (activity.isKeyLocked) {
                        return;
                    }
                    activity.lockKeysBriefly();
                    WelcomeActivity.accessMoveStep(WelcomeActivity.this, -1);
                }
            });
        }
    }
}
