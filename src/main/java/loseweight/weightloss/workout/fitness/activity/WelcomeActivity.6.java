package loseweight.weightloss.workout.fitness.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.widget.AnimatedProgressBar;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ScrollViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.adapters.LevelPagerAdapter;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.RulerView;
import math.MathUtils;
import util.ErrorReporter;
import util.FontManager;
import app.workout2.ScreenUtils;

public class WelcomeActivity extends BaseActivity {

    private View contentView;
    private View genderFemaleOption;
    private View dividerView;
    private ImageView logoImage;
    private TextView leftToggleLabel;
    private TextView rightToggleLabel;
    private View heightContainer;
    private ScrollViewPager heightPager;
    private LevelPagerAdapter dialogHelper;
    private SeekBar heightSeekBar;
    private int heightValue;
    private View headerView;
    private View weightContainer;
    private AnimatedProgressBar activityHelper;
    private ScrollViewPager secondPager;
    private TextView imperialLabel;
    private LevelPagerAdapter animHelper;
    private TextView metricLabel;
    private SeekBar seekBar;
    private TextView rulerValueLabel;
    private RulerView rulerView;
    private int unitSystem;
    private float rulerStartValue;
    private ImageView levelImageOne;
    private TextView countText;
    private ImageView levelImageTwo;
    private View bottomDivider;
    private View activityOption2;
    private ImageView levelImageThree;
    private View footerView2;
    private ImageView backImage;
    private ImageView levelImageFour;
    private ImageView levelImageFive;
    private View activityOption3;
    private View activityOption4;
    private ImageView activityCheck8;
    private View activityOption5;
    private ImageView goalImageOne;
    private TextView firstOptionText;
    private ImageView goalImageTwo;
    private TextView option2Label;
    private ImageView goalImageThree;
    private LinearLayout activityRow1;
    private TextView goalUnitText;
    private ImageView goalImageFour;
    private LinearLayout activityRow2;
    private TextView rightValueLabel;
    private ImageView goalImageFive;
    private View cardViewOne;
    private LinearLayout activityRow3;
    private LinearLayout activityRow4;
    private View contentPanel;
    private View backButton3;
    private View nextButton2;
    private View levelOptionThree;
    private View nextButton;
    private View continueButton;
    private View levelOptionFive;
    private boolean isMetric;
    private View genderContainer;
    private int animState = -1;
    private final float maxHeight;
    private final float maxHeight2;
    private final float minHeight;
    private float offsetThree;
    private float offsetFour;
    private int currentIndex;
    private ArrayList<Integer> selectedLevels;
    private final int levelStepMax;
    private final int dimenSix;
    private final int dimenSeven;
    private final int dimenEight;
    private final int targetMaxLevel;
    private final String selectedDescription;
    private int currentStep;
    private int progressCount;
    private float bmiValue;
    private ArrayList<Integer> savedPoints;

    private void initGenderView() {
        if (genderContainer == null) {
            ViewStub stub = findViewById(R.id.vs_gender);
            stub.inflate();
            genderContainer = findViewById(R.id.gender_container);

            TextView maleTitle = (TextView) genderContainer.findViewById(R.id.male_text);
            maleTitle.setTypeface(FontManager.getInstance().getTypeface(this));

            contentView = genderContainer.findViewById(R.id.male_content);
            genderFemaleOption = genderContainer.findViewById(R.id.female_content);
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
                    setGender(WelcomeActivity.this, 0);
                    onGenderSelected(WelcomeActivity.this);
                }


            });

            TextView femaleText = (TextView) genderContainer.findViewById(R.id.female_text);
            femaleText.setTypeface(FontManager.getInstance().getTypeface(this));

            ImageView maleView = (ImageView) genderContainer.findViewById(R.id.male_mark);
            if (isMetric) {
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

    private void updateRulerMode() {
        if (unitSystem == 0) {
            metricLabel.setBackgroundResource(R.drawable.bg_height_metric_left_selected);
            metricLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            imperialLabel.setBackgroundResource(R.drawable.bg_height_metric_right_normal);
            imperialLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            rulerView.setRange(rulerStartValue, 0.0F, 275.0F, 0.1F, 10, 0.0F, 275.0F);
            rulerValueLabel.setText(metricLabel.getText());
        } else {
            metricLabel.setBackgroundResource(R.drawable.bg_height_metric_right_normal);
            metricLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            imperialLabel.setBackgroundResource(R.drawable.bg_height_metric_left_selected);
            imperialLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            rulerView.setRange(BigDecimal.valueOf(MathUtils.roundToDecimal(rulerStartValue, 1)).setScale(1, 4).floatValue(), 0.0F, 125.0F, 0.1F, 10, 0.0F, 125.0F);
            rulerValueLabel.setText(imperialLabel.getText());
        }
    }

    static View getActivityOption2(WelcomeActivity activity) {
        return activity.activityOption2;
    }

    static void updateRulerModeOf(WelcomeActivity activity) {
        activity.updateRulerMode();
    }

    private void initUnitView() {
        if (dividerView == null) {
            ViewStub stub = findViewById(R.id.vs_metric);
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

                    setUnitSystem(WelcomeActivity.this, 0);
                    onUnitSelected(WelcomeActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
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
                    setUnitSystem(WelcomeActivity.this, 1);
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

    private void restorePendingState() {
        // The longer flow shifts every step by three pages
        float offset;
        if (isMetric) {
            offset = 300.0F;
        } else {
            offset = 0.0F;
        }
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
            progressCount = (int) ((offset + 1400.0F) / 100.0F);
        } else {
            progressCount = 13;
        }

        if (currentStep != 17 && currentStep != 1) {
            bmiValue += 100.0F;
        }

        activityHelper.setTargetProgress(bmiValue / progressCount);
    }

    static View getActivityOption3(WelcomeActivity activity) {
        return activity.activityOption3;
    }

    static void collectSelectedIndicesOf(WelcomeActivity activity, Integer activityLevel) {
        activity.collectSelectedIndices(activityLevel);
    }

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
            heightPager.setPadding(Float.valueOf((w - sc) / 2).intValue(), 0, Float.valueOf((w - sc) / 2).intValue(), 0);

            heightPager.c(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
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
            heightValue = 2;
            dialogHelper = new LevelPagerAdapter(this, 2, animState == 1);
            heightPager.setAdapter(dialogHelper);
            heightPager.setOffscreenPageLimit(3);
            heightPager.setPageMargin(0);

            heightSeekBar = (SeekBar) heightContainer.findViewById(R.id.my_level_seekbar);
            heightSeekBar.setMax(500);
            heightSeekBar.setProgress(heightValue * 100);

            heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean isPause) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    WelcomeActivity.setHeightIndex(WelcomeActivity.this, (int) Math.round(WelcomeActivity.getHeightSeekBar(WelcomeActivity.this).getProgress() / 100F));
                    WelcomeActivity.getHeightSeekBar(WelcomeActivity.this).setProgress(WelcomeActivity.getHeightLevel(WelcomeActivity.this) * 100);

                    WelcomeActivity.setScrollSuppressed(WelcomeActivity.this, true);
                    WelcomeActivity.getMainPager(WelcomeActivity.this).setCurrentItem(WelcomeActivity.getHeightLevel(WelcomeActivity.this), true);
                    WelcomeActivity.getHeightAdapter(WelcomeActivity.this).setSelectedIndex(WelcomeActivity.getHeightLevel(WelcomeActivity.this));
                }
            });
        }

    }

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
            if (levelView.getContentDescription() == selectedDescription) {
                savedPoints.add(i);
            }
        }
    }

    static View getActivityOption4(WelcomeActivity activity) {
        return activity.activityOption4;
    }

    static void updateLevelButtonsOf(WelcomeActivity activity, int selectedLevel) {
        activity.updateLevelButtons(selectedLevel);
    }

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

            secondPager.c(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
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
                    WelcomeActivity.setWeightLevel(WelcomeActivity.this, (int) Math.round(WelcomeActivity.getSeekBar(WelcomeActivity.this).getProgress() / 100F));
                    WelcomeActivity.getSeekBar(WelcomeActivity.this).setProgress(WelcomeActivity.getWeightLevel(WelcomeActivity.this) * 100);

                    WelcomeActivity.setScrollSuppressed(WelcomeActivity.this, true);
                    WelcomeActivity.getSecondPager(WelcomeActivity.this).setCurrentItem(WelcomeActivity.getWeightLevel(WelcomeActivity.this), true);
                    WelcomeActivity.getWeightAdapter(WelcomeActivity.this).setSelectedIndex(WelcomeActivity.getWeightLevel(WelcomeActivity.this));
                }
            });
        }

    }

    private void updateLevelButtons(int selectedLevel) {
        ArrayList<ImageView> iconList = new ArrayList();
        iconList.add(goalImageOne);
        iconList.add(goalImageTwo);
        iconList.add(goalImageThree);
        iconList.add(goalImageFour);
        iconList.add(goalImageFive);
        switch (selectedLevel) {
            case 1:
                contentPanel.setBackgroundResource(R.drawable.bg_select_checked);
                backButton3.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionThree.setBackgroundResource(R.drawable.bg_select_normal);
                continueButton.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionFive.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 2:
                contentPanel.setBackgroundResource(R.drawable.bg_select_normal);
                backButton3.setBackgroundResource(R.drawable.bg_select_checked);
                levelOptionThree.setBackgroundResource(R.drawable.bg_select_normal);
                continueButton.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionFive.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 3:
                contentPanel.setBackgroundResource(R.drawable.bg_select_normal);
                backButton3.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionThree.setBackgroundResource(R.drawable.bg_select_checked);
                continueButton.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionFive.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 4:
                contentPanel.setBackgroundResource(R.drawable.bg_select_normal);
                backButton3.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionThree.setBackgroundResource(R.drawable.bg_select_normal);
                continueButton.setBackgroundResource(R.drawable.bg_select_checked);
                levelOptionFive.setBackgroundResource(R.drawable.bg_select_normal);
                break;
            case 5:
                contentPanel.setBackgroundResource(R.drawable.bg_select_normal);
                backButton3.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionThree.setBackgroundResource(R.drawable.bg_select_normal);
                continueButton.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionFive.setBackgroundResource(R.drawable.bg_select_checked);
                break;
            default:
                contentPanel.setBackgroundResource(R.drawable.bg_select_normal);
                backButton3.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionThree.setBackgroundResource(R.drawable.bg_select_normal);
                continueButton.setBackgroundResource(R.drawable.bg_select_normal);
                levelOptionFive.setBackgroundResource(R.drawable.bg_select_normal);
                break;
        }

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

    static void refreshPageStateOf(WelcomeActivity activity) {
        activity.refreshPageState();
    }

}
