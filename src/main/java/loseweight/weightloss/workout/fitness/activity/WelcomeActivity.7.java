package loseweight.weightloss.workout.fitness.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.adapters.LevelPagerAdapter;
import calc.MathUtils;
import im.StringDecoder;
import localization.LocaleManager;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.RulerView;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;

public class WelcomeActivity extends BaseActivity {
    private View continueView;
    private LevelPagerAdapter dialogHelper;
    private TextView goalTitle;
    private float heightCm;
    private TextView goalValueText;
    private TextView goalTextView;
    private View goalContainer;
    private View backButton2;
    private TextView levelTextView;
    private TextView durationTextView;
    private View bottomBar;
    private View activityPanel;
    private TextView secondPanelTitle;
    private ImageView activityCheck1;
    private AppCompatTextView categoryText;
    private ImageView activityCheck2;
    private TextView infoText;
    private ImageView activityCheck3;
    private int unitSystem;
    private TextView fifthOptionText;
    private ImageView activityCheck4;
    private float currentWeight;
    private ImageView activityCheck5;
    private ImageView activityCheck6;
    private View activityOption1;
    private TextView secondaryWeightText;
    private ImageView activityCheck7;
    private TextView primaryWeightText;
    private TextView activityLabel1;
    private View activityOption2;
    private TextView hintLabel;
    private ImageView activityCheck8;
    private RulerView goalRuler;
    private TextView activityLabel2;
    private TextView bmiValueText2;
    private View activityOption3;
    private BMIView bmiView2;
    private ImageView activityCheck9;
    private AppCompatTextView bmiCategoryText2;
    private TextView activityLabel3;
    private TextView weightUpText;
    private View activityOption4;
    private ImageView backImage;
    private ImageView activityCheck10;
    private TextView weightDownText;
    private TextView activityLabel4;
    private ImageView decorImage2;
    private View activityOption5;
    private float targetWeight;
    private ImageView activityCheck11;
    private TextView activityLabel5;
    private LinearLayout activityRow1;
    private LinearLayout activityRow2;
    private LinearLayout activityRow3;
    private TextView equalResultText;
    private TextView equalResultTitleText;
    private TextView detailText;
    private AppCompatTextView headerTitle;
    private LinearLayout activityRow4;
    private View headerView;
    private LinearLayout activityRow5;
    private View contentPanel;
    private boolean isMetric;
    private int goalLevelIndex;
    private final String selectedDescription;
    private final String selectedSummary;
    private int currentStep;

    private void initActivityPanel() {
        if (activityPanel == null) {
            ViewStub activityStub = findViewById(2131363937);
            if (isMetric) {
                activityStub.setLayoutResource(2131558769);
            }
            activityStub.inflate();
            activityPanel = findViewById(2131363179);

            TextView title = activityPanel.findViewById(2131363769);
            LocaleManager localeManager = LocaleManager.INSTANCE;
            if (localeManager.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.decode("", ""))
                    || localeManager.getLocale().getLanguage().equalsIgnoreCase(StringDecoder.decode("", ""))) {
                title.setMaxLines(1);
            }
            title.setTypeface(FontCache.getInstance().getAssetFontF(this));

            activityCheck1 = activityPanel.findViewById(2131362675);
            activityCheck2 = activityPanel.findViewById(2131362676);
            activityCheck3 = activityPanel.findViewById(2131362674);
            activityCheck4 = activityPanel.findViewById(2131362673);
            activityCheck5 = activityPanel.findViewById(2131362677);
            activityCheck6 = activityPanel.findViewById(2131362678);
            activityOption1 = activityPanel.findViewById(2131362771);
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
            activityCheck7 = activityPanel.findViewById(2131362679);
            activityLabel1 = activityPanel.findViewById(2131363764);
            activityLabel1.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow1 = activityPanel.findViewById(2131362755);
            activityOption2 = activityPanel.findViewById(2131362772);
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
            activityCheck8 = activityPanel.findViewById(2131362680);
            activityLabel2 = activityPanel.findViewById(2131363765);
            activityLabel2.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow2 = activityPanel.findViewById(2131362756);
            activityOption3 = activityPanel.findViewById(2131362773);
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
            activityCheck9 = activityPanel.findViewById(2131362681);
            activityLabel3 = activityPanel.findViewById(2131363766);
            activityLabel3.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow3 = activityPanel.findViewById(2131362757);
            activityOption4 = activityPanel.findViewById(2131362774);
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
            activityCheck10 = activityPanel.findViewById(2131362682);
            activityLabel4 = activityPanel.findViewById(2131363767);
            activityLabel4.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow4 = activityPanel.findViewById(2131362758);
            activityOption5 = activityPanel.findViewById(2131362775);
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
            activityCheck11 = activityPanel.findViewById(2131362683);
            activityLabel5 = activityPanel.findViewById(2131363768);
            activityLabel5.setTypeface(FontCache.getInstance().getAssetFontF(this));
            activityRow5 = activityPanel.findViewById(2131362759);

        }
    }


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
        float hCm = Math.round(heightCm) / 100f;
        float weightKg = new BigDecimal(MathUtils.round(targetWeight, 1))
                .setScale(1, RoundingMode.HALF_UP).floatValue();
        float bmi = new BigDecimal(weightKg / (hCm * hCm)).setScale(1, RoundingMode.HALF_UP).floatValue();

        if (bmi <= 18.4f) {
            bmiCategoryText2.setText(getString(2131951728));
        } else if (bmi <= 24.9f) {
            bmiCategoryText2.setText(getString(2131951723));
        } else if (bmi <= 29.9f) {
            bmiCategoryText2.setText(getString(2131951724));
        } else {
            bmiCategoryText2.setText(getString(2131951726));
        }
        bmiValueText2.setText(String.valueOf(bmi));
        bmiView2.setCurrentBmi(bmi);
    }

    static View getGoalContainer(WelcomeActivity activity) {
        return activity.goalContainer;
    }

    static void refreshWeightViews(WelcomeActivity activity) {
        activity.updateWeightViews();
    }

    private void initIntroPanel() {
        if (contentPanel == null) {
            ViewStub contentStub = findViewById(2131363938);
            contentStub.inflate();

            contentPanel = findViewById(2131363180);
            ImageView imageView = contentPanel.findViewById(2131362684);

            Glide.with(this).load(2131231532).into(imageView);
            TextView title = contentPanel.findViewById(2131363770);
            title.setTypeface(FontCache.getInstance().getAssetFontG(this));
            TextView detail = contentPanel.findViewById(2131363771);
            detail.setTypeface(FontCache.getInstance().getAssetFontI(this));
            TextView privacy = contentPanel.findViewById(2131363772);
            privacy.setTypeface(FontCache.getInstance().getAssetFontI(this));

        }
    }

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
            primaryWeightText.setBackgroundResource(2131231814);
            primaryWeightText.setTextColor(textGray);
            secondaryWeightText.setBackgroundResource(padGreen);
            secondaryWeightText.setTextColor(textGreen);
            goalRuler.setRange(targetWeight, 44f, 550f, 0.1f, 10, 44f, 550f);
            hintLabel.setText(primaryWeightText.getText());
            goalRuler.setTargetValue(currentWeight);
        } else {
            lb = new BigDecimal(MathUtils.round(currentWeight, 1))
                    .setScale(1, RoundingMode.HALF_UP);
            primaryWeightText.setBackgroundResource(padGreen);
            primaryWeightText.setTextColor(textGreen);
            secondaryWeightText.setBackgroundResource(2131231814);
            secondaryWeightText.setTextColor(textGray);
            goalRuler.setRange(new BigDecimal(MathUtils.round(targetWeight, 1))
                            .setScale(1, RoundingMode.HALF_UP).floatValue(), 20f, 250f, 0.1f, 10, 20f, 250f);
            hintLabel.setText(secondaryWeightText.getText());
            goalRuler.setTargetValue(lb.floatValue());
        }
        weightUpText.setText(lb.toPlainString());
        weightDownText.setText(lb.toPlainString());
        updateBmi();
    }

    static TextView getGoalValueText(WelcomeActivity activity) {
        return activity.goalValueText;
    }

    static void refreshGoalViews(WelcomeActivity activity) {
        activity.updateGoalViews();
    }

    private void initGoalPanel() {
        if (continueView == null) {
            ViewStub continueStub = findViewById(2131363939);
            continueStub.inflate();

            continueView = findViewById(2131363182);
            goalTitle = continueView.findViewById(2131363773);
            goalTitle.setTypeface(FontCache.getInstance().getAssetFontG(this));
            TextView levelText = continueView.findViewById(2131363784);
            levelText.setTypeface(FontCache.getInstance().getAssetFontJ2(this));

            goalValueText = continueView.findViewById(2131363778);
            goalValueText.setTypeface(FontCache.getInstance().getAssetFontF(this));
            View goalPrivate = continueView.findViewById(2131362777);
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
                    setPrivate(WelcomeActivity.this, false);

                }
            });

            TextView tvPrivate = continueView.findViewById(2131363785);
            tvPrivate.setTypeface(FontCache.getInstance().getAssetFontJ2(this));

            goalTextView = continueView.findViewById(2131363779);
            goalTextView.setTypeface(FontCache.getInstance().getAssetFontF(this));
            View goalPublic = continueView.findViewById(2131362778);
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

            secondPanelTitle = continueView.findViewById(2131363780);
            secondPanelTitle.setTypeface(FontCache.getInstance().getAssetFontG(this));

            levelTextView = continueView.findViewById(2131363781);
            levelTextView.setTypeface(FontCache.getInstance().getAssetFontG(this));
            durationTextView = continueView.findViewById(2131363782);
            durationTextView.setTypeface(FontCache.getInstance().getAssetFontF(this));
            categoryText = continueView.findViewById(2131363783);
            if (ScreenUtils.getScreenWidthDp(this) <= 720 && !ScreenUtils.isTablet(this)) {
                categoryText.setMaxLines(3);
            }
            categoryText.setTypeface(FontCache.getInstance().getAssetFontJ2(this));

            goalContainer = continueView.findViewById(2131362776);
            backButton2 = continueView.findViewById(2131362779);
            bottomBar = continueView.findViewById(2131363183);

            SeekBar seekBar = continueView.findViewById(2131363213);
            seekBar.setProgress(goalLevelIndex);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setGoalLevelIndex(WelcomeActivity.this, progress);
                    refreshRulerOffsets(WelcomeActivity.this);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


            TextView tv1 = continueView.findViewById(2131363774);
            tv1.setTypeface(FontCache.getInstance().getAssetFontI(this));
            TextView tv2 = continueView.findViewById(2131363775);
            tv2.setTypeface(FontCache.getInstance().getAssetFontI(this));

            infoText = continueView.findViewById(2131363776);
            infoText.setTypeface(FontCache.getInstance().getAssetFontG(this));

            fifthOptionText = continueView.findViewById(2131363777);
            fifthOptionText.setTypeface(FontCache.getInstance().getAssetFontI(this));
        }
    }

}
