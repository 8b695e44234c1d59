package loseweight.weightloss.workout.fitness.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import app.widget.AnimatedProgressBar;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;
import java.util.ArrayList;

import app.recipes.EdgeToEdgeHelper;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.workout2.SettingsStore;
import app.workout4.DebugLog;
import tracking.AppStateTracker;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.FillingConstrainLayout;

public class WelcomeActivity extends BaseActivity {

    private TextView ageLabel;

    private TextView ageTextView;

    private TextView leftValueLabel;

    private View bottomBar;

    private TextView rightValueLabel;

    private ImageView activityCheck3;

    private TextView equalResultText;

    private View backButton2;

    private View genderContainer;

    private AppCompatTextView genderTextView;

    private View genderContainer2;

    private int initialValue;

    private TextView bodyLabel;

    private float heightCm;

    private TextView bodyLabel2;

    private View backButton;

    private int heightValue;

    private TextView goalTextView;

    private View nextButton;

    private View ageContainer;

    private AnimatedProgressBar activityHelper;

    private View cardViewOne;

    private View backgroundView;

    private TextView goalTitle;

    private TextView actionLabel;

    private TextView goalValueText;

    private View headerView;

    private int savedAge;

    private View bottomBar2;

    private FillingConstrainLayout fillingLayout;

    private ImageView arrowImage;

    private ImageView cardImageOne;

    private ImageView activityCheck4;

    private int unitSystem;

    private TextView levelTextView;

    private View choiceOne;

    private ImageView activityCheck5;

    private float currentWeight;

    private View choiceTwo;

    private ImageView activityCheck8;

    private float rulerStartValue;

    private ImageView cardImageThree;

    private ImageView cardImageFour;

    private TextView goalTitleText2;

    private TextView goalDurationText;

    private View dividerView;

    private View goalContainer;

    private TextView durationTextView;

    private View bottomDivider;

    private ImageView activityCheck9;

    private View activityOption2;

    private BMIView bmiView;

    private ImageView logoImage;

    private float targetWeight;

    private NumberPickerView heightPicker;

    private boolean isMetric;

    private TextView sliderTitleText;

    private View activityOption3;

    private TextView sliderTitleText2;

    private int animState = -1;

    private float offsetOne;

    private float heightValue2;

    private float offsetThree;

    private float offsetFour;

    private int savedIndex;

    private int genderSelection;

    private int currentIndex;

    private ArrayList<Integer> selectedLevels;

    private int currentPage;

    private ArrayList<Integer> selectedOptions;

    private int goalLevelIndex;

    private final int dimenTwo;

    private final int dimenSeven;

    private int currentStep;

    private float bmiValue;

    private String eventName;

    private boolean goProShown;

    private int savedPosition;

    private ArrayList<Integer> savedPoints;

    private int pendingStep;

    private boolean hasRestoredState;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        outState.putInt(StringDecoder.decode("", ""), animState);
        outState.putInt(StringDecoder.decode("", ""), genderSelection);
        outState.putInt(StringDecoder.decode("", ""), currentIndex);
        outState.putInt(StringDecoder.decode("", ""), heightValue);
        outState.putInt(StringDecoder.decode("", ""), savedAge);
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
                EdgeToEdgeHelper.applyToolbarTopMargin(WelcomeActivity.this, toolbar);
            }
        });
        backButton = findViewById(R.id.back_layout);
        backButton.setVisibility(View.GONE);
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
                goToPage(WelcomeActivity.this, 1);
            }
        });
        LinearLayout progressbarLayout = findViewById(R.id.progressbar_layout);
        progressbarLayout.removeAllViews();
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
        headerView = findViewById(R.id.ly_container);
        fillingLayout = findViewById(R.id.animation_view);
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        fillingLayout.setGestureDetector(gestureDetector);
        arrowImage = findViewById(R.id.iv_up);
        cardImageThree = findViewById(R.id.iv_too_far);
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
        dividerView = findViewById(R.id.bodyline);
        bottomDivider = findViewById(R.id.line_body);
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
        final int screenWidth = ScreenUtils.getScreenWidth(this);
        // Offsets for the side images are measured once they have been laid out.
        cardImageFour.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getBmiTarget(WelcomeActivity.this) != 0
                                && getBmiValue(WelcomeActivity.this) != 0) {
                            getLeftIndicator(WelcomeActivity.this).getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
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

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return dispatchTouch(WelcomeActivity.this, e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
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

        restorePendingState();

        initViews();

        if (goProShown) {
            hasRestoredState = false;
            return;
        }

        // Reopen the page that was shown before the activity was recreated.
        if (hasRestoredState) {
            DebugLog.log(getScreenName(), StringDecoder.decode("", "") + pendingStep);
            switch (pendingStep) {
                case 1:
                    showGenderPage();
                    break;
                case 4:
                    showGoalPage();
                    break;
                case 5:
                    showActivityPage();
                    break;
                case 6:
                    showDietPage();
                    break;
                case 7:
                    showWeightPage();
                    break;
                case 8:
                    showTargetPage();
                    break;
                case 9:
                    showSummaryPage();
                    break;
                case 10:
                    showUnitPage();
                    break;
                case 11:
                    showLanguagePage();
                    break;
                case 12:
                    showReminderPage();
                    break;
                case 13:
                    showPlanPage();
                    break;
                case 14:
                    showStartPage();
                    break;
                case 15:
                    showFinishPage();
                    break;
                case 17:
                    showNamePage();
                    break;
                case 18:
                    hideStepOne();
                    break;
                case 19:
                    showHeightPage();
                    break;
                case 20:
                    showBmiPage();
                    break;
                case 21:
                    hideHeadingStep();
                    break;
                case 22:
                    showWaistPage();
                    break;
                default:
                    showDefaultPage();
                    break;
            }
            hasRestoredState = false;
            return;
        }
        showDefaultPage();
        SettingsStore ctrl = SettingsStore.instance;
        if (ctrl.isAdFlagI(this)) {
            CodeLabels.logAndTrack(this, StringDecoder.decode("", ""));
            ctrl.setAdFlagU(this, false);
        }
        showTip(StringDecoder.decode("", ""));
        hasRestoredState = false;
    }
}
