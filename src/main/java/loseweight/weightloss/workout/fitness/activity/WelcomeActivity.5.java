package loseweight.weightloss.workout.fitness.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import im.StringDecoder;
import com.cylalor.thirtydaylib.base.BaseActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.AutoScrollImageView;
import loseweight.weightloss.workout.fitness.views.RulerView;
import units.UnitConverter;
import utils.EventLogger;
import utils.FontManager;
import app.workout2.RemoteConfig;
import welcome.WelcomeController;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {
    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private View pageView;
    private View topView;
    private View bottomView;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView backImage;
    private ImageView skipImage;
    private ImageView iconImage;
    private WelcomeController welcomeController;

    private TextView firstOptionText;
    private TextView option2Label;
    private TextView infoText;
    private TextView detailText;
    private TextView fifthOptionText;
    private TextView option6Label;
    private TextView option7Label;
    private ArrayList<Integer> selectedOptions;
    private TextView descriptionText;
    private View bodyLabel;

    private RulerView weightRuler;
    private TextView heightUnitText;
    private TextView cmUnitText;
    private TextView ftUnitText;
    private View imageSectionView;
    private AutoScrollImageView firstAutoScrollImage;
    private TextView imageTitleText;
    private TextView imageSubtitleText;
    private TextView imageCaptionText;
    private AutoScrollImageView centerAutoImage;
    private AutoScrollImageView rightAutoImage;

    private View goalSectionView;
    private TextView countText;
    private TextView goalUnitText;
    private View backContainer;
    private View genderContainer;
    private AppCompatTextView genderTextView;
    private AppCompatTextView categoryText;
    private TextView levelTextView;
    private TextView durationTextView;
    private TextView equalResultText;
    private TextView equalResultTitleText;
    private View backButton2;
    private View bottomBar;
    private TextView bmiLabelTextView;
    private TextView sliderTitleText;
    private int goalLevelIndex;

    private TextView firstChoiceView;
    private TextView secondChoiceView;
    private int currentStep;

    private TextView goalTitleText2;
    private TextView goalDurationText;
    private TextView ageLabel;
    private TextView goalAdviceText;
    private TextView ageTextView;
    private final float minWeight;
    private final float maxWeight;
    private final float defaultWeight;
    private int unitSystem;
    private int initialValue;
    private float currentWeight;
    private float targetWeight;
    private float heightCm;
    private int durationMinutes;
    private boolean isNewStyle;
    private int savedPosition;
    private boolean hasRestoredState;

    private final int lowThreshold;
    private final int midThreshold;
    private final int highThreshold;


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

        if (!hasRestoredState) {
            selectedOptions = loadSelectedDays();
        }

        firstOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKeyLocked) return;
                lockKeysBriefly();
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

        updateSelectionSummary();
    }

    /**
     * Updates goal result calculations and UI
     */

    private void updateGoalResult() {
        BigDecimal current = new BigDecimal(this.currentWeight).setScale(1, BigDecimal.ROUND_HALF_UP);
        BigDecimal target = new BigDecimal(this.targetWeight).setScale(1, BigDecimal.ROUND_HALF_UP);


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

                backButton2.setBackground(btnDrawable);
                bottomBar.setBackground(footerDrawable);


                if (this.unitSystem == 0) {
                    BigDecimal speed = new BigDecimal((goalLevelIndex * 0.22f) + 1.1f).setScale(1, BigDecimal.ROUND_HALF_UP);
                    durationTextView.setText(speed.toPlainString() + " " +
                            getString(R.string.kg_abbr) + StringDecoder.decode("", "") +
                            getString(R.string.cb_dat));
                    durationMinutes = Math.max(1, new BigDecimal(Math.abs(currentWeight - targetWeight) / speed.floatValue())
                            .setScale(0, BigDecimal.ROUND_CEILING).intValue());
                } else {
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

                if (durationMinutes == 1) {
                    levelTextView.setText(StringDecoder.decode("", "") + getString(R.string.cb_dat) + StringDecoder.decode("", ""));
                } else {
                    levelTextView.setText("  " + durationMinutes + " " + getString(R.string.lt_dats) + StringDecoder.decode("", ""));
                }
            } else {
                durationMinutes = 0;
                equalResultTitleText.setVisibility(View.VISIBLE);
                equalResultText.setVisibility(View.VISIBLE);
                backButton2.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                equalResultText.setText(current.floatValue() == target.floatValue() ?
                        getString(R.string.bg_fqrd, getString(com.tbuonomo.viewpagerdotsindicator.R.string.app_name)) : getString(R.string.lt_enter_dufere));
            }
        } else {
            if (current.floatValue() > target.floatValue()) {
                backContainer.setVisibility(View.VISIBLE);
                if (genderContainer != null) {
                    genderContainer.setVisibility(View.VISIBLE);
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
                durationMinutes = 0;
                goalAdviceText.setVisibility(View.VISIBLE);
                ageTextView.setVisibility(View.VISIBLE);
                backContainer.setVisibility(View.GONE);
                if (genderContainer != null) {
                    genderContainer.setVisibility(View.GONE);
                }
                ageTextView.setText(current.floatValue() == target.floatValue() ?
                        getString(R.string.bg_fqrd, getString(com.tbuonomo.viewpagerdotsindicator.R.string.app_name)) : getString(R.string.lt_enter_dufere));
            }
        }
    }

    static LinearLayout getFirstRow(WelcomeActivity activity) {
        return activity.firstRow;
    }

    static void refreshGoalResult(WelcomeActivity activity) {
        activity.updateGoalResult();
    }

    /**
     * Initializes the seek bar section and its listeners
     */

    private void initSeekBarSection() {
        if (bodyLabel == null) {
            ViewStub stub = findViewById(R.id.stub_race_description);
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
                    if (getCurrentPage(WelcomeActivity.this) == 1) {
                        unitValue = StringDecoder.decode("", "");
                    } else if (getCurrentPage(WelcomeActivity.this) == 0) {
                        unitValue = StringDecoder.decode("", "");
                    }
                    EventLogger.logEvent(WelcomeActivity.this, StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + unitValue +
                                    StringDecoder.decode("", ""));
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

            goalTitleText2 = (TextView) bodyLabel.findViewById(R.id.tv_gender_female);
            goalTitleText2.setTypeface(FontManager.getInstance().getTitleFont(this));

            goalDurationText = (TextView) bodyLabel.findViewById(R.id.tv_goal_result);
            goalDurationText.setTypeface(FontManager.getInstance().getTitleFont(this));

            ageLabel = bodyLabel.findViewById(R.id.tv_level_prefix);
            ageLabel.setTypeface(FontManager.getInstance().getValueFont(this));

            genderTextView = bodyLabel.findViewById(R.id.tv_level);
            backContainer = bodyLabel.findViewById(R.id.v_df_1);
            if (this.isNewStyle) {
                genderContainer = bodyLabel.findViewById(R.id.block_gender);
            }

            goalAdviceText = (TextView) bodyLabel.findViewById(R.id.tv_description_prefix);
            goalAdviceText.setTypeface(FontManager.getInstance().getHintFont(this));

            ageTextView = (TextView) bodyLabel.findViewById(R.id.tv_description);
            ageTextView.setTypeface(FontManager.getInstance().getBodyFont(this));

            SeekBar seekBar = bodyLabel.findViewById(R.id.sb_level);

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
        if (this.initialValue == 0) {
            cmUnitText.setBackgroundResource(R.drawable.shape_setting_unit_left);
            cmUnitText.setTextColor(activeTextColor);
            ftUnitText.setBackgroundResource(selectedButtonResource);
            ftUnitText.setTextColor(inactiveTextColor);
            weightRuler.setRange(this.heightCm, 100.0f, 250.0f, 1.0f, 10, 100.0f, 250.0f);
            heightUnitText.setText(getString(R.string.cd));
            return;
        }
        cmUnitText.setBackgroundResource(selectedButtonResource);
        cmUnitText.setTextColor(inactiveTextColor);
        ftUnitText.setBackgroundResource(R.drawable.shape_setting_unit_left);
        ftUnitText.setTextColor(activeTextColor);
        double imperialUnit = Double.valueOf(UnitConverter.convertLength(heightCm, 3) / 12.0);
        weightRuler.setRange(Double.valueOf(imperialUnit).floatValue(), 3.25f, 8.147f, 0.083f, 12, 3.25f, 8.147f);
        heightUnitText.setText(getString(R.string.cc));
    }

    static View getPageView(WelcomeActivity activity) {
        return activity.pageView;
    }

    static void refreshUnitButtons(WelcomeActivity activity) {
        activity.updateUnitButtons();
    }
}
