package loseweight.weightloss.workout.fitness.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import im.StringDecoder;
import guide.GuideController;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.FillingConstrainLayout;
import loseweight.weightloss.workout.fitness.views.RulerView;
import math.UnitConverter;
import steps.StepTracker;
import utils.FontManager;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;
import app.picker.TickMarkView;

public class WelcomeActivity extends BaseActivity {
    private TextView heightRightUnitText;
    private TextView heightValueText;
    private TextView heightUnitText;
    private View heightIndicator;
    private View heightBackground;
    private int heightRulerOffset;
    private View heightFooter;
    private int heightAreaSize;
    private ImageView heightIconView;
    private RulerView heightRuler;
    private int heightUnit;
    private float heightCm;
    private View contentView;
    private int pendingIndex;
    private View weightPanel;
    private View headerView;
    private TextView weightLeftUnitText;
    private GuideController guideController;
    private TextView weightRightUnitText;
    private StepTracker stepTracker;
    private TextView planText;
    private SeekBar progressSeekBar;
    private TextView summaryText;
    private RulerView weightRuler;
    private FillingConstrainLayout fillingLayout;
    private TextView bmiValueText;
    private ImageView activityCheck1;
    private BMIView bmiView;
    private ImageView activityCheck2;
    private AppCompatTextView bmiCategoryText;
    private ImageView backIcon;
    private ImageView activityCheck3;
    private int unitSystem;
    private View backButton;
    private ImageView activityCheck4;
    private float currentWeight;
    private ImageView activityCheck5;
    private ImageView activityCheck6;
    private View goalPanel;
    private View activityOption1;
    private TextView primaryWeightText;
    private ImageView activityCheck7;
    private TextView secondaryWeightText;
    private TextView goalChangeText;
    private View activityOption2;
    private TextView goalUnitText;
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
    private View nextButton;
    private View skipButton;
    private boolean isMetric;
    private View heightPanel;
    private TextView heightLeftUnitText;
    private int animState = -1;
    private final float minAge;
    private final float maxAge;
    private float startOffset;
    private float endOffset;
    private ArrayList<Integer> selectedLevels;
    private final int stepIntro;
    private final int stepGender;
    private final int stepHeight;
    private final int stepWeight;
    private final int stepGoal;
    private final int stepLevel;
    private boolean hasRestoredState;

    private void updateUnitSelection() {
        int selectedTextColor;
        int unselectedTextColor;
        int unitBackgroundResId;
        if (isMetric) {
            selectedTextColor = getResources().getColor(2131100829);
            unselectedTextColor = Color.parseColor(StringDecoder.decode("", ""));
            unitBackgroundResId = 2131231813;
        } else {
            selectedTextColor = getResources().getColor(2131099713);
            unselectedTextColor = Color.parseColor(StringDecoder.decode("", ""));
            unitBackgroundResId = 2131231812;
        }
        if (unitSystem == 0) {
            weightRightUnitText.setBackgroundResource(2131231814);
            weightRightUnitText.setTextColor(selectedTextColor);
            weightLeftUnitText.setBackgroundResource(unitBackgroundResId);
            weightLeftUnitText.setTextColor(unselectedTextColor);
            weightRuler.setRange(currentWeight,
                    44f, 550f, 0.1f, 10,
                    44f, 550f);
            summaryText.setText(weightRightUnitText.getText());
        } else {
            weightRightUnitText.setBackgroundResource(unitBackgroundResId);
            weightRightUnitText.setTextColor(unselectedTextColor);
            weightLeftUnitText.setBackgroundResource(2131231814);
            weightLeftUnitText.setTextColor(selectedTextColor);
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

    static void refreshBmiResult(WelcomeActivity activity) {
        activity.updateBmiResult();
    }

    private void initHeightPanel() {
        if (heightPanel == null) {
            if (!hasRestoredState) {
                heightCm = 165.0f;
            }
            ViewStub bodyStub = findViewById(2131363927);
            bodyStub.inflate();
            heightPanel = findViewById(2131363167);
            TextView titleText = heightPanel.findViewById(2131363711);
            titleText.setTypeface(FontManager.getInstance().getTitleFont(this));
            heightLeftUnitText = heightPanel.findViewById(2131363713);
            heightLeftUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setAnimState(WelcomeActivity.this, 0);
                    setLastPosition(WelcomeActivity.this, 1);
                    setHeightValue(WelcomeActivity.this, Math.round(getHeightValue(WelcomeActivity.this)));
                    refreshUnitButtons(WelcomeActivity.this);
                }
            });
            heightRightUnitText = heightPanel.findViewById(2131363714);
            heightRightUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setAnimState(WelcomeActivity.this, 3);
                    setLastPosition(WelcomeActivity.this, 0);
                    refreshUnitButtons(WelcomeActivity.this);
                }
            });
            if (isMetric) {
                View line = heightPanel.findViewById(2131362764);
                line.setBackgroundResource(2131231816);
                heightLeftUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                heightRightUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
            } else {
                heightLeftUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
                heightRightUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
            }
            heightRuler = heightPanel.findViewById(2131363203);
            heightRuler.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float v, boolean fromTouch) {
                    int inte = Float.valueOf(v).intValue();
                    if (getHeightUnit(WelcomeActivity.this) == 0) {
                        setHeightValue(WelcomeActivity.this, v);
                        getHeightValueLabel(WelcomeActivity.this).setText(String.valueOf(Float.valueOf(Math.round(v)).intValue()));
                    } else {
                        // The fractional part of the ruler value holds the inches
                        int f = Math.round((v - inte) * 12);
                        if (f == 12) {
                            inte += 1;
                            f = 0;
                        }
                        setHeightValue(WelcomeActivity.this, (float) UnitConverter.inchToCm(inte * 12 + f, 3));
                        getHeightValueLabel(WelcomeActivity.this).setText(inte + StringDecoder.decode("", "") + f + StringDecoder.decode("", ""));
                    }

                    refreshHeightOffsets(WelcomeActivity.this);

                }
            });
            heightValueText = heightPanel.findViewById(2131363715);
            heightValueText.setTypeface(FontManager.getInstance().getTitleFont(this));
            heightUnitText = heightPanel.findViewById(2131363712);

            heightIndicator = heightPanel.findViewById(2131362661);
            heightBackground = heightPanel.findViewById(2131363842);
            heightFooter = heightPanel.findViewById(2131363840);
            heightIconView = heightPanel.findViewById(2131362660);
            if (!hasRestoredState) {
                heightUnit = UserPrefs.getHeightUnit(this);
            }
            updateHeightUnitSelection();
        }
    }

    private void updateLevelViews() {
        int backgroundResId;
        int checkIconResId;
        int offBackgroundResId;
        int offCheckIconResId;

        if (isMetric) {
            backgroundResId = 2131231818;
            offBackgroundResId = 2131231816;
            checkIconResId = 2131231089;
            offCheckIconResId = 2131231097;
        } else {
            backgroundResId = 2131230938;
            checkIconResId = 2131231997;
            offBackgroundResId = 2131231877;
            offCheckIconResId = 2131231903;
        }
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
            activityCheck3.setVisibility(View.VISIBLE);
            activityCheck4.setVisibility(View.VISIBLE);
            activityCheck5.setVisibility(View.VISIBLE);
            activityCheck6.setVisibility(View.VISIBLE);

        } else {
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

    static LinearLayout getActivityRow1(WelcomeActivity activity) {
        return activity.activityRow1;
    }

    static void refreshWeightUnitSelection(WelcomeActivity activity) {
        activity.updateUnitSelection();
    }

    private void initWeightPanel() {
        if (weightPanel == null) {
            ViewStub stub = findViewById(2131363928);
            stub.inflate();
            weightPanel = findViewById(2131363168);

            TextView titleText = weightPanel.findViewById(2131363718);
            titleText.setText(
                Html.fromHtml(
                    getString(2131952782).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")))
            );
            titleText.setTypeface(FontManager.getInstance().getTitleFont(this));
            weightLeftUnitText = weightPanel.findViewById(2131363720);
            weightLeftUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setAnimState(WelcomeActivity.this, 0);
                    setLastPosition(WelcomeActivity.this, 1);
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshWeightUnitSelection(WelcomeActivity.this);
                }
            });
            weightRightUnitText = weightPanel.findViewById(2131363721);
            weightRightUnitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setAnimState(WelcomeActivity.this, 3);
                    setLastPosition(WelcomeActivity.this, 0);
                    setWeightValue(WelcomeActivity.this, new BigDecimal(getCurrentWeight(WelcomeActivity.this)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshWeightUnitSelection(WelcomeActivity.this);
                }
            });
            if (isMetric) {
                View line = weightPanel.findViewById(2131362765);
                line.setBackgroundResource(2131231816);
                weightLeftUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                weightRightUnitText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                weightRightUnitText.setText(getString(2131952132));
            } else {
                weightRightUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
                weightLeftUnitText.setTypeface(FontManager.getInstance().getButtonFont(this));
                weightRightUnitText.setText(getString(2131952511));
            }
            weightRuler = weightPanel.findViewById(2131363204);
            weightRuler.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float v, boolean fromTouch) {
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

            planText = weightPanel.findViewById(2131363722);
            // Shrink the image on small screens
            int screenWidth = ScreenUtils.getScreenWidth(this);
            if (screenWidth <= 720) {
                ImageView resizableImage = weightPanel.findViewById(2131362662);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resizableImage.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(2131165883);
                resizableImage.setLayoutParams(layoutParams);
            }
            planText.setTypeface(FontManager.getInstance().getTitleFont(this));
            summaryText = weightPanel.findViewById(2131363719);
            bmiValueText = weightPanel.findViewById(2131363717);
            bmiValueText.setTypeface(FontManager.getInstance().getTitleFont(this));
            bmiView = weightPanel.findViewById(2131361990);
            bmiCategoryText = weightPanel.findViewById(2131363716);
            if (!hasRestoredState) {
                unitSystem = UserPrefs.getWeightUnit(this);
                currentWeight = (float) UnitConverter.kgToLb(65.0, 1);
            }
        }
    }

    private void loadImages() {
        Glide.with(this).load(2131231524).into(activityCheck1);
        if (animState == 1) {
            Glide.with(this).load(2131231533).into(activityCheck2);
            Glide.with(this).load(2131231543).into(activityCheck3);
            Glide.with(this).load(2131231541).into(activityCheck4);
            Glide.with(this).load(2131231546).into(activityCheck5);
            Glide.with(this).load(2131231549).into(activityCheck6);

        } else {
            Glide.with(this).load(2131231523).into(activityCheck2);
            Glide.with(this).load(2131231542).into(activityCheck3);
            Glide.with(this).load(2131231540).into(activityCheck4);
            Glide.with(this).load(2131231545).into(activityCheck5);
            Glide.with(this).load(2131231548).into(activityCheck6);
        }
    }

    static LinearLayout getActivityRow2(WelcomeActivity activity) {
        return activity.activityRow2;
    }

    static void refreshLevelViews(WelcomeActivity activity) {
        activity.updateLevelViews();
    }

    private void initGoalWeightPanel() {
        if (goalPanel == null) {
            ViewStub stub = findViewById(2131363929);
            stub.inflate();
            goalPanel = findViewById(2131363169);

            TextView titleText = goalPanel.findViewById(2131363725);
            titleText.setText(
                Html.fromHtml(
                    getString(2131952069).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")).replace(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")))
            );
            titleText.setTypeface(FontManager.getInstance().getTitleFont(this));
            primaryWeightText = goalPanel.findViewById(2131363727);
            primaryWeightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setAnimState(WelcomeActivity.this, 0);
                    setLastPosition(WelcomeActivity.this, 1);
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshGoalUnitSelection(WelcomeActivity.this);
                }
            });
            secondaryWeightText = goalPanel.findViewById(2131363728);
            secondaryWeightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (WelcomeActivity.this.isKeyLocked) {
                        return;
                    }
                    WelcomeActivity.this.lockKeysBriefly();
                    setAnimState(WelcomeActivity.this, 3);
                    setLastPosition(WelcomeActivity.this, 0);
                    setGoalValue(WelcomeActivity.this, new BigDecimal(getTargetWeight(WelcomeActivity.this)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                    refreshUnitButtons(WelcomeActivity.this);
                    refreshGoalUnitSelection(WelcomeActivity.this);
                }
            });
            if (isMetric) {
                View line = goalPanel.findViewById(2131362766);
                line.setBackgroundResource(2131231816);
                primaryWeightText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                secondaryWeightText.setTypeface(FontManager.getInstance().getThemedButtonFont(this));
                secondaryWeightText.setText(getString(2131952132));
            } else {
                secondaryWeightText.setTypeface(FontManager.getInstance().getButtonFont(this));
                primaryWeightText.setTypeface(FontManager.getInstance().getButtonFont(this));
                secondaryWeightText.setText(getString(2131952511));
            }
            goalRuler = goalPanel.findViewById(2131363205);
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
            goalChangeText = goalPanel.findViewById(2131363729);
            goalChangeText.setTypeface(FontManager.getInstance().getTitleFont(this));
            // Shrink the image on small screens
            int screenWidth = ScreenUtils.getScreenWidth(this);
            if (screenWidth <= 720) {
                ImageView resizableImage = goalPanel.findViewById(2131362663);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) resizableImage.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(2131165883);
                resizableImage.setLayoutParams(layoutParams);
            }
            goalUnitText = goalPanel.findViewById(2131363726);

            bmiValueText2 = goalPanel.findViewById(2131363724);
            bmiValueText2.setTypeface(FontManager.getInstance().getTitleFont(this));
            bmiView2 = goalPanel.findViewById(2131361991);
            bmiCategoryText2 = goalPanel.findViewById(2131363723);
            weightUpText = goalPanel.findViewById(2131363730);
            weightUpIcon = goalPanel.findViewById(2131362664);
            weightDownText = goalPanel.findViewById(2131363731);
            weightDownIcon = goalPanel.findViewById(2131362665);
        }
    }

    // Moves the height labels along with the ruler
    private void updateHeightOffsets() {
        if (heightRulerOffset > 0 && heightAreaSize > 0) {
            float offset = (float) heightAreaSize / 150 * (250 - heightCm);
            heightValueText.setTranslationY(offset);
            heightUnitText.setTranslationY(offset);
            heightIndicator.setTranslationY(offset);
            heightIconView.setTranslationY(offset);
            heightRuler.setTranslationY(-heightRulerOffset - 1 + offset);
        }

    }

    static LinearLayout getActivityRow3(WelcomeActivity activity) {
        return activity.activityRow3;
    }

    static void refreshHeightOffsets(WelcomeActivity activity) {
        activity.updateHeightOffsets();
    }

}
