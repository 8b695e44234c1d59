package loseweight.weightloss.workout.fitness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cylalor.thirtydaylib.base.BaseActivity;
import java.util.ArrayList;

import app.workout2.AccountStore;
import app.workout2.IntentHelper;
import app.workout2.RemoteConfig;
import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.workout4.DebugLog;
import app.rates.ProfileState;
import im.StringDecoder;
import tracking.AppStateTracker;
import adsdk.ActivityTracker;
import ads.AdGate;
import security.IntegrityChecker;
import startup.Bootstrap;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.RulerView;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {
    private View bottomPanel;
    private View headerView;
    private TextView leftToggleLabel;
    private TextView rightToggleLabel;
    private View stepOnePanel;
    private RulerView heightRuler;
    private View stepTwoPanel;
    private int initialValue;
    private float heightCm;
    private int heightValue;
    private TextView actionLabel;
    private int savedAge;
    private RulerView weightRuler;
    private BMIView bmiValueView;
    private ImageView activityCheck2;
    private TextView bmiText;
    private ImageView activityCheck3;
    private int unitSystem;
    private TextView bodyLabel;
    private ImageView activityCheck4;
    private float currentWeight;
    private int selectedLevel;
    private ImageView activityCheck5;
    private float rulerStartValue;
    private ImageView activityCheck6;
    private TextView activityLabel1;
    private TextView bmiValueText2;
    private BMIView bmiView2;
    private ImageView backImage;
    private View targetStatusGroup;
    private TextView activityLabel4;
    private ImageView mLayoutChoiceMale;
    private View genderContainer2;
    private float targetWeight;
    private TextView activityLabel5;
    private View mLayoutWelcomeRoot;
    private boolean hasCustomInput;
    private View continueView;
    private boolean isMetric;
    private View activityToggleSection;
    private TextView equalResultText;
    private View mLayoutChoiceFemale;
    private TextView sliderTitleText;
    private TextView equalResultTitleText;
    private Rect mRect = new Rect();
    private int animState = -1;
    private final float offsetOneLimit;
    private final float heightValueLimit;
    private float offsetOne;
    private float heightValue2;
    private final float minOffset;
    private final float maxOffset;
    private final float minHeightOffset;
    private final float maxHeightOffset;
    private float offsetThree;
    private float offsetFour;
    private int savedIndex;
    private int genderSelection;
    private int currentIndex;
    private ArrayList<Integer> selectedLevels;
    private int currentPage;
    private ArrayList<Integer> selectedOptions;
    private int goalLevelIndex;
    private final int genderStep;
    private final int heightStep;
    private final int weightStep;
    private final int targetStep;
    private final int levelStep;
    private final int resultStep;
    private int currentStep;
    private float bmiValue;
    private String eventName;
    private boolean goProShown;
    private boolean wasRestored;
    private int savedPosition;
    private ArrayList<Integer> savedPoints;
    private int pendingStep;
    private boolean hasRestoredState;
    private boolean restoreComplete;


    public boolean isTouchInside(View view, int x, int y) {
        view.getHitRect(mRect);
        return mRect.contains(x, y);
    }

    public void setupRulerLayout(boolean restoreValues) {
        activityCheck2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int iconHeight = WelcomeActivity.getIconView(WelcomeActivity.this).getMeasuredHeight();
                int iconWidth = (int) (iconHeight / 2.39f);
                int screenWidth = ScreenUtils.getScreenWidth(WelcomeActivity.this);
                int marginStart = (screenWidth - iconWidth - getResources().getDimensionPixelSize(2131165792)) / 2;
                int rightMargin = screenWidth - marginStart - iconWidth - getResources().getDimensionPixelSize(2131165904);
                int minRightMargin = getResources().getDimensionPixelSize(2131165752);
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) WelcomeActivity.getIconView(WelcomeActivity.this).getLayoutParams();
                iconParams.height = iconHeight;
                iconParams.width = iconWidth;
                iconParams.setMarginEnd(marginStart);
                if (rightMargin < minRightMargin) {
                    iconParams.setMarginStart(0);
                }
                WelcomeActivity.getIconView(WelcomeActivity.this).setLayoutParams(iconParams);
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
                if (ScreenUtils.getScreenWidth(WelcomeActivity.this) <= 560) {
                    spacing = (iconHeight - getResources().getDimensionPixelSize(2131165866) * 5) / 8;
                    toggleParams.height = getResources().getDimensionPixelSize(2131165866);
                    heightParams.height = getResources().getDimensionPixelSize(2131165866);
                    weightParams.height = getResources().getDimensionPixelSize(2131165866);
                    desiredParams.height = getResources().getDimensionPixelSize(2131165866);
                    activityParams.height = getResources().getDimensionPixelSize(2131165866);
                } else if (ScreenUtils.getScreenWidth(WelcomeActivity.this) <= 720) {
                    spacing = (iconHeight - getResources().getDimensionPixelSize(2131165883) * 5) / 8;
                    toggleParams.height = getResources().getDimensionPixelSize(2131165883);
                    heightParams.height = getResources().getDimensionPixelSize(2131165883);
                    weightParams.height = getResources().getDimensionPixelSize(2131165883);
                    desiredParams.height = getResources().getDimensionPixelSize(2131165883);
                    activityParams.height = getResources().getDimensionPixelSize(2131165883);
                } else {
                    spacing = (iconHeight - getResources().getDimensionPixelSize(2131165899) * 5) / 8;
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
        if (animState != 1) {
            activityLabel1.setText(2131952688);
            activityLabel4.setText(2131951698);
            activityLabel5.setText(2131952134);
            activityCheck3.setImageResource(2131231542);
            activityCheck4.setImageResource(2131231540);
            activityCheck5.setImageResource(2131231545);
            activityCheck6.setImageResource(2131231548);
        } else {
            activityLabel1.setText(2131951786);
            activityLabel4.setText(2131952134);
            activityLabel5.setText(2131952688);
            activityCheck3.setImageResource(2131231543);
            activityCheck4.setImageResource(2131231541);
            activityCheck5.setImageResource(2131231546);
            activityCheck6.setImageResource(2131231549);
        }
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

            showTip(StringDecoder.decode("", ""));
            showStartPage();
        } else {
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

        hasCustomInput = RemoteConfig.shouldShowNewUserWelcomeIap(this);
        isMetric = AccountStore.getAccountId(this).equals(StringDecoder.decode("", ""));
        ProfileState.INSTANCE.setLoaded(isMetric);
        if (savedInstanceState != null) {
            animState = savedInstanceState.getInt(StringDecoder.decode("", ""));
            genderSelection = savedInstanceState.getInt(StringDecoder.decode("", ""));
            currentIndex = savedInstanceState.getInt(StringDecoder.decode("", ""));
            heightValue = savedInstanceState.getInt(StringDecoder.decode("", ""));
            savedAge = savedInstanceState.getInt(StringDecoder.decode("", ""));
            selectedLevels = savedInstanceState.getIntegerArrayList(StringDecoder.decode("", ""));
            currentPage = savedInstanceState.getInt(StringDecoder.decode("", ""));
            initialValue = savedInstanceState.getInt(StringDecoder.decode("", ""));
            unitSystem = savedInstanceState.getInt(StringDecoder.decode("", ""));
            heightCm = savedInstanceState.getFloat(StringDecoder.decode("", ""));
            currentWeight = savedInstanceState.getFloat(StringDecoder.decode("", ""));
            targetWeight = savedInstanceState.getFloat(StringDecoder.decode("", ""));
            goalLevelIndex = savedInstanceState.getInt(StringDecoder.decode("", ""));
            selectedOptions = savedInstanceState.getIntegerArrayList(StringDecoder.decode("", ""));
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
            hasRestoredState = true;
            restoreComplete = true;
        }

        super.onCreate(savedInstanceState);
        ScreenUtils.setScreenOrientation(this, 0);
        ScreenUtils.setFullScreen(this, true);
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

    private void resetLayoutState() {
        updateUnitButtons();
        updateRulerOffsets();
    }

    static float getLeftOffset(WelcomeActivity welcomeActivity) {
        return welcomeActivity.offsetOne;
    }

    private void showStepOne() {
        showPanel(stepOnePanel, 18, true, true, true, true, false, true);
        updateChoiceButtons();
    }

    private void hideStepOne() {
        showPanel(stepOnePanel, 18, false, true, true, true, false, true);
        updateChoiceButtons();
    }

    private void updateGenderBackgrounds() {
        if (genderSelection == 0) {
            if (isMetric) {
                bottomPanel.setBackgroundResource(2131231818);
                headerView.setBackgroundResource(2131231816);
            } else {
                bottomPanel.setBackgroundResource(2131231810);
                headerView.setBackgroundResource(2131231808);
            }
        } else if (genderSelection == 1) {
            if (isMetric) {
                bottomPanel.setBackgroundResource(2131231816);
                headerView.setBackgroundResource(2131231818);
            } else {
                bottomPanel.setBackgroundResource(2131231808);
                headerView.setBackgroundResource(2131231810);
            }
        } else {
            if (isMetric) {
                bottomPanel.setBackgroundResource(2131231816);
                headerView.setBackgroundResource(2131231816);
            } else {
                bottomPanel.setBackgroundResource(2131231808);
                headerView.setBackgroundResource(2131231808);
            }
        }
    }

    static float getHeightValue(WelcomeActivity welcomeActivity) {
        return welcomeActivity.heightValue2;
    }

    private void showHeadingStep() {
        showPanel(genderContainer2, 21, true, true, true, true, true, true);
        actionLabel.setText(getString(2131952513));
    }

    private void hideHeadingStep() {
        showPanel(genderContainer2, 21, false, true, true, true, true, true);
        findViewById(2131363161).setBackgroundColor(getResources().getColor(2131100670));
    }

    private void updateUnitBackgrounds() {
        if (currentIndex == 0) {
            if (isMetric) {
                leftToggleLabel.setBackgroundResource(2131231818);
                rightToggleLabel.setBackgroundResource(2131231816);
            } else {
                leftToggleLabel.setBackgroundResource(2131231817);
                rightToggleLabel.setBackgroundResource(2131231815);
            }
        } else if (currentIndex == 1) {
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

}
