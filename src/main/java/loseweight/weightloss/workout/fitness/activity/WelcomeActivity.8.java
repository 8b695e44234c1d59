package loseweight.weightloss.workout.fitness.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.cylalor.thirtydaylib.activity.GoProActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;

import im.StringDecoder;
import java.math.BigDecimal;
import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.views.RulerView;
import app.workout2.AccountStore;
import app.workout2.CodeLabels;
import app.workout2.IntentHelper;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.UserPrefs;
import app.workout4.DebugLog;

public class WelcomeActivity extends BaseActivity {

    private TextView titleText;
    private TextView captionText;
    private TextView summaryText;
    private View headerView;
    private View bottomPanel;
    private int lastPosition;
    private View continueButton;
    private int progressCount;
    private ImageView backImage;
    private RulerView weightRuler;
    private int initialValue;
    private float heightCm;
    private View heightBackground;
    private TextView heightValueText;
    private TextView unitText;
    private TextView planText;
    private TextView descriptionText;
    private TextView durationText;
    private RulerView heightRuler;
    private View bottomBar;
    private TextView welcomeText;
    private int unitSystem;
    private TextView goalTitleText;
    private View choiceOne;
    private float currentWeight;
    private int durationMinutes;
    private EditText customInput;
    private View choiceTwo;
    private ImageView cardImageThree;
    private ImageView customUnitIcon;
    private ImageView cardImageFour;
    private View heightFooter;
    private ImageView customHintIcon;
    private ImageView levelImageOne;
    private ImageView levelImageTwo;
    private ImageView levelImageThree;
    private ImageView levelImageFour;
    private ImageView levelImageFive;
    private View option1Background;
    private View option2Background;
    private View option3Background;
    private ImageView unitIcon;
    private View footerView;
    private View option5Background;
    private float targetWeight;
    private TextView countText;
    private TextView goalUnitText;
    private TextView firstOptionText;
    private LinearLayout unitLayout;
    private TextView option2Label;
    private TextView infoText;
    private TextView detailText;
    private TextView fifthOptionText;
    private View firstPanel;
    private View heightInfoLayout;
    private TextView option6Label;
    private boolean showProPage;
    private View optionPanel;
    private View heightUnitLayout;
    private TextView option7Label;
    private View heightPickerLayout;
    private NumberPickerView heightPicker;
    private boolean hasCustomInput;
    private View heightHeadline;
    private TextView heightUnitText;
    private int animState = -1;
    private int pendingIndex;
    private ArrayList<Integer> selectedOptions;
    private final int totalSteps;
    private final String selectedDescription;
    private final String unselectedDescription;
    private int currentStep;
    private int previousStep;
    private String eventName;
    private boolean settingsChanged;
    private ArrayList<Integer> savedPoints;


    private void updateSelectionSummary() {
        int count = selectedOptions.size();
        countText.setText(String.valueOf(count));
        if (count == 1) {
            goalUnitText.setText(count + " " + getString(2131952692).toLowerCase());
        } else {
            goalUnitText.setText(count + " " + getString(2131952694).toLowerCase());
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

    static void doRefreshPage(WelcomeActivity activity) {
        activity.refreshPage();
    }

    // Returns false when the touch lands on one of the choices shown for the current selection
    private boolean isTouchOutsideOptions(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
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

    private void saveSelection() {
        DebugLog.log(StringDecoder.decode("", ""), savedPoints.toString());
        updateOptionViews();
    }

    static TextView getHeightValueText(WelcomeActivity activity) {
        return activity.heightValueText;
    }

    static void doRefreshValues(WelcomeActivity activity) {
        activity.refreshValues();
    }

    private View.OnClickListener createOptionClickListener(final View optionView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = WelcomeActivity.this;
                if (activity.isKeyLocked) return;
                activity.lockKeysBriefly();
                setUnitValue(WelcomeActivity.this, optionView.getId());
                applyLevelSelection(WelcomeActivity.this, getUnitValue(WelcomeActivity.this));
            }
        };
    }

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
                imageView.setImageResource(2131231089);
                if (i == 5) {
                    customInput.setVisibility(View.VISIBLE);
                    customUnitIcon.setVisibility(View.VISIBLE);
                    customHintIcon.setVisibility(View.VISIBLE);
                }
            } else {
                imageView.setContentDescription(unselectedDescription);
                view.setBackgroundResource(2131231816);
                imageView.setImageResource(2131231900);
                if (i == 5) {
                    customInput.setVisibility(View.GONE);
                    customUnitIcon.setVisibility(View.GONE);
                    customHintIcon.setVisibility(View.GONE);
                }
            }
        }

    }

    static float getCurrentWeight(WelcomeActivity activity) {
        return activity.currentWeight;
    }

    private void confirmExit() {
        String cardType = StringDecoder.decode("", "");
        if (animState == 1) {
            cardType = StringDecoder.decode("", "");
        } else if (animState == 0) {
            cardType = StringDecoder.decode("", "");
        }

        recordStepEvent();

        switch (currentStep) {
            case 1:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (hasCustomInput) {
                    if (PrefsStore.INSTANCE.isEnabled(this)) {
                        returnFromStep1();
                    } else {
                        showStepOne();
                    }
                } else {
                    finish();
                }
                break;

            case 2:
                finish();
                break;

            case 4:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep4();
                break;

            case 5:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep5();
                break;

            case 6:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep6();
                break;

            case 7:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep7();
                break;

            case 8:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep8();
                break;

            case 9:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep9();
                break;

            case 10:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep10();
                break;

            case 11:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep11();
                break;

            case 12:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep12();
                break;

            case 13:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep13();
                break;

            case 14:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && showProPage
                        && !UserPrefs.hasBoughtPro(this)) {
                    BigDecimal currentBD = new BigDecimal(currentWeight)
                            .setScale(1, BigDecimal.ROUND_HALF_UP);
                    BigDecimal targetBD = new BigDecimal(targetWeight)
                            .setScale(1, BigDecimal.ROUND_HALF_UP);
                    // Check if user has already bought pro
                    if (!UserPrefs.hasBoughtPro(this)) {
                        String priceTag = AccountStore.getPriceTag(this);
                        if (priceTag.equals(StringDecoder.decode("", ""))) {
                            GoProActivity.start(
                                    this,
                                    12,
                                    true,
                                    animState,
                                    0,
                                    StringDecoder.decode("", ""),
                                    currentBD.floatValue(),
                                    targetBD.floatValue(),
                                    unitSystem,
                                    durationMinutes, false,
                                    GoProActivity.Source.DEFAULT);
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
                if (RemoteConfig.shouldShowNewUserGoal(this)) {
                    returnToGoalStep();
                } else {
                    returnFromStep14();
                }
                break;

            case 15:
                showTip(StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + cardType + StringDecoder.decode("", ""));
                returnFromStep15();
                break;

            case 17:
                showTip(StringDecoder.decode("", ""));
                returnFromStep17();
                break;

            case 18:
                showTip(StringDecoder.decode("", ""));
                returnFromStep18();
                break;

            case 19:
                showTip(StringDecoder.decode("", ""));
                showStepOne();
                break;

            case 20:
                showTip(StringDecoder.decode("", ""));
                returnFromStep20();
                break;

            case 21:
                showTip(StringDecoder.decode("", ""));
                returnFromStep21();
                break;

            case 22:
                showTip(StringDecoder.decode("", ""));
                showHeadingStep();
                break;

            default:
                break;
        }
    }

}
