/*
 * Screen where the user sets current and goal weight and picks a weekly pace, from which it
 * derives how many weeks the goal takes. Taps on either weight open a WeightPickerDialog whose
 * Listener writes the chosen value and unit mode into ProfileState.INSTANCE, then refreshes the
 * labels. The seek bar progress selects the pace label and the weekly rate; refreshUi divides the
 * weight gap by that rate and stores the week count with setActivityLevel. initViews must run
 * before setupViews because setupViews and refreshUi use the view fields it fills.
 */
package app.setup2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import loseweight.weightloss.workout.fitness.R;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import java.math.BigDecimal;

import app.picker.WeightPickerDialog;
import app.rates.ProfileState;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import base.BaseFragment;
import im.StringDecoder;
import units.MathUtils;

/**
 * 目标体重 UI
 */
public final class WeightGoalFragment extends BaseFragment {

    /**
     * Seek bar position, defaulting to 3 (the middle band) and kept in step by the seek bar
     * listener; refreshUi derives the pace label and the weekly rate from it.
     */
    private int progress = 3;

    private TextView tvStartWeight;
    private TextView tvGoalWeight;

    private TextView tvTitle;

    private TextView tvRate;

    private TextView tvUnit;
    private TextView tvHintGain;
    private TextView tvHintSame;

    /**
     * layoutGain holds the pace and duration block shown only when the goal is below the current
     * weight.
     */
    private View layoutGain;
    private View layoutGainAlt;
    private AppCompatTextView tvGoalLabel;

    @Override
    public int getLayoutId() {
        return 2131558636;
    }

    @Override
    public void initViews() {
        // Fields are looked up once here; most are null-checked for the font setup, but setupViews
        // and refreshUi use them without checks.
        tvStartWeight = (TextView) findView(R.id.tv_view15_text2);
        tvGoalWeight = (TextView) findView(R.id.tv_view15_text3);
        tvTitle = (TextView) findView(R.id.tv_view15_text4);
        tvRate = (TextView) findView(R.id.tv_view15_text6);
        tvUnit = (TextView) findView(R.id.tv_view15_text5);
        tvHintGain = (TextView) findView(R.id.tv_view15_text12);
        tvHintSame = (TextView) findView(R.id.tv_view15_text13);
        tvGoalLabel = (AppCompatTextView) findView(R.id.tv_view15_text7);

        layoutGain = findView(R.id.rl_view_15_content);
        layoutGainAlt = findView(R.id.cl_view15_text5); // 可能为空

        ((TextView) findView(R.id.tv_view15_text1)).setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        if (tvTitle != null) {
            tvTitle.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        if (tvUnit != null) {
            tvUnit.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        if (tvRate != null) {
            tvRate.setTypeface(FontCache.getInstance().getPoppinsSemiBold(getContext()));
        }

        if (tvHintGain != null) {
            tvHintGain.setTypeface(FontCache.getInstance().getPoppinsMedium(getContext()));
        }
        if (tvHintSame != null) {
            tvHintSame.setTypeface(FontCache.getInstance().getPoppinsRegular(getContext()));
        }

        if (tvStartWeight != null) {
            tvStartWeight.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        if (tvGoalWeight != null) {
            tvGoalWeight.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
    }

    @Override
    public void setupViews() {
        // Returns early while isClickLocked is set, then calls lockClicks before logging and
        // opening the picker for the current weight.
        findView(R.id.ll_view15_current).setOnClickListener(view -> {
            if (isClickLocked) {
                return;
            }
            lockClicks();
            String pos = StringDecoder.decode("", "");
            if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
                pos = StringDecoder.decode("", "");
            } else if (ProfileState.INSTANCE.getSelectedIndex() == 0) {
                pos = StringDecoder.decode("", "");
            }
            CodeLabels.logAndNotify(getContext(), StringDecoder.decode("", ""), "" + pos + "");

            showPicker(false);
        });
        findView(R.id.ll_view15_target).setOnClickListener(view -> {
            if (isClickLocked) {
                return;
            }
            lockClicks();
            String pos = StringDecoder.decode("", "");
            if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
                pos = StringDecoder.decode("", "");
            } else if (ProfileState.INSTANCE.getSelectedIndex() == 0) {
                pos = StringDecoder.decode("", "");
            }
            CodeLabels.logAndNotify(getContext(), StringDecoder.decode("", ""), "" + pos + "");
            showPicker(true);
        });

        SeekBar seekBar = (SeekBar) findView(R.id.sb_view15);
        // The bar starts at the stored progress; each later change updates the field and
        // recomputes the whole summary.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                WeightGoalFragment.this.progress = progress;
                WeightGoalFragment.this.refreshUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        tvStartWeight.setText(formatWeight(ProfileState.INSTANCE.getWeightKg()));
        tvGoalWeight.setText(formatWeight(ProfileState.INSTANCE.getTargetWeightKg()));
        refreshUi();
    }

    /**
     * The stored weight is converted with getMaxValue as the unit argument and rounded half-up to
     * one decimal before being handed to the picker, e.g. 72.36 becomes 72.4.
     */
    private void showPicker(boolean isTarget) {
        double curWeightKg = isTarget ? ProfileState.INSTANCE.getTargetWeightKg() : ProfileState.INSTANCE.getWeightKg();

        double curValue = MathUtils.convertFromKg(curWeightKg, ProfileState.INSTANCE.getMaxValue());
        // 统一以 1 位小数展示
        float showVal = new BigDecimal(curValue).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        new WeightPickerDialog(getContext(), isTarget, showVal, ProfileState.INSTANCE.getMaxValue(), new Listener(isTarget, this)).show();
    }

    /**
     * Small accessors that Listener uses to refresh the two weight labels and the summary.
     */
    private TextView getStartWeightView() { return this.tvStartWeight;}
    private TextView getGoalWeightView() { return this.tvGoalWeight;}
    private String formatWeightOf(float kgVal) {return formatWeight(kgVal);}
    private void refreshAll() {refreshUi();}

    /**
     * Both weights are rounded to one decimal before comparing, so 70.04 and 70.01 both become
     * 70.0 and count as equal.
     */
    private void refreshUi() {
        BigDecimal startWeight = new BigDecimal(ProfileState.INSTANCE.getWeightKg()).setScale(1, BigDecimal.ROUND_HALF_UP);
        BigDecimal goalWeight = new BigDecimal(ProfileState.INSTANCE.getTargetWeightKg()).setScale(1, BigDecimal.ROUND_HALF_UP);

        if (startWeight.floatValue() > goalWeight.floatValue()) {
            layoutGain.setVisibility(View.VISIBLE);
            if (layoutGainAlt != null) {
                layoutGainAlt.setVisibility(View.VISIBLE);
            }
            tvHintGain.setVisibility(View.GONE);
            tvHintSame.setVisibility(View.GONE);

            // Progress 0-2 gives the easy labels, 6-8 the challenge labels, and everything else,
            // including 3-5 and any value from 9 up, the normal labels.
            if (progress >= 0 && progress < 3) {
                tvTitle.setText(getString(R.string.rp_easy));
                tvGoalLabel.setText(getString(R.string.reach_level_begin));
            } else if (progress >= 6 && progress < 9) {
                tvTitle.setText(getString(R.string.challenge));
                tvGoalLabel.setText(getString(R.string.reach_level_advance));
            } else {
                tvTitle.setText(getString(R.string.fasting_level_normal));
                tvGoalLabel.setText(getString(R.string.reach_level_inter_new));
            }

            // With getMaxValue 0 the rate is 1.1 + 0.22 per step in the rp_lb unit, rounded to one
            // decimal: progress 3 gives 1.76, shown as 1.8. Weeks are the weight gap divided by
            // that rate, floored and raised to at least 1: a gap of 10 gives 10 / 1.8 = 5.55, so 5
            // weeks.
            if (ProfileState.INSTANCE.getMaxValue() == 0) {
                float first = (float) 1.1 + 0.22f * progress;
                BigDecimal firstAdd = new BigDecimal(first).setScale(1, BigDecimal.ROUND_HALF_UP);
                tvRate.setText("" + firstAdd.toPlainString() + " " + getString(R.string.rp_lb) + " / " + getString(R.string.week));

                BigDecimal dayDiv = new BigDecimal(Math.abs((double) (ProfileState.INSTANCE.getWeightKg() - ProfileState.INSTANCE.getTargetWeightKg())) / firstAdd.floatValue()).setScale(0, BigDecimal.ROUND_FLOOR);
                int dayNum = Math.max(1, dayDiv.intValue());
                ProfileState.INSTANCE.setActivityLevel(dayNum);
            } else {
                // 1.1 lbs / week = 0.5 kg / week
                float first = (float) 0.5 + 0.10f * progress;
                BigDecimal firstAdd = new BigDecimal(first).setScale(1, BigDecimal.ROUND_HALF_UP);
                tvRate.setText("" + firstAdd.toPlainString() + " " + getString(R.string.rp_kg) + " / " + getString(R.string.week));

                float startKg = new BigDecimal(MathUtils.convertFromKg(ProfileState.INSTANCE.getWeightKg(), 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                float endKg = new BigDecimal(MathUtils.convertFromKg(ProfileState.INSTANCE.getTargetWeightKg(), 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal dayDiv = new BigDecimal(Math.abs((double) (startKg - endKg)) / firstAdd.floatValue()).setScale(0, BigDecimal.ROUND_FLOOR);
                int dayNum = Math.max(1, dayDiv.intValue());
                ProfileState.INSTANCE.setActivityLevel(dayNum);
            }

            // Singular wording is used only for exactly one week.
            if (ProfileState.INSTANCE.getActivityLevel() == 1) {
                tvUnit.setText("1 " + getString(R.string.week));
            } else {
                tvUnit.setText(ProfileState.INSTANCE.getActivityLevel() + " " + getString(R.string.weeks));
            }
        } else {
            // When the goal is not below the current weight the week count is stored as 0, the
            // pace block is hidden and the hint texts are shown instead.
            ProfileState.INSTANCE.setActivityLevel(0);
            tvHintGain.setVisibility(View.VISIBLE);
            tvHintSame.setVisibility(View.VISIBLE);
            layoutGain.setVisibility(View.GONE);
            if (layoutGainAlt != null) {
                layoutGainAlt.setVisibility(View.GONE);
            }
            boolean equalInTwoDecimals = (startWeight.floatValue() == goalWeight.floatValue());
            tvHintSame.setText(
                    equalInTwoDecimals
                            ? getString(R.string.maintain_weight_with_fasting_tracker, getString(R.string.app_name))
                            : getString(R.string.check_entered_data_des));
        }
    }

    private String formatWeight(float kgVal) {
        if (!isAdded()) {
            return "";
        }

        // With getMaxValue 0 the value is printed as given with the lbs string; otherwise it
        // passes through convertFromKg with unit 1. Both paths round half-up to one decimal. An
        // unattached fragment gets an empty string because getString needs resources.
        if (ProfileState.INSTANCE.getMaxValue() == 0) {
            BigDecimal b = new BigDecimal(kgVal).setScale(1, BigDecimal.ROUND_HALF_UP);
            return b.toPlainString() + " " + getString(R.string.lbs);
        } else {
            double kg = MathUtils.convertFromKg(kgVal, 1);
            BigDecimal b = new BigDecimal(kg).setScale(1, BigDecimal.ROUND_HALF_UP);
            return b.toPlainString() + " " + getString(R.string.rp_kg);
        }
    }

    /**
     * Receives the picker result; isTarget chooses which weight is written, and the fragment
     * reference is used to redraw afterwards.
     */
    public static final class Listener implements WeightPickerDialog.WeightPickerListener {

        final boolean isTarget;
        final WeightGoalFragment fragment;

        Listener(boolean isTarget, WeightGoalFragment fragment) {
            this.isTarget = isTarget;
            this.fragment = fragment;
        }

        @Override
        public void onSave(ThemedAlertDialog dialog) {
            WeightPickerDialog d = (WeightPickerDialog) dialog;

            float weightKg;
            // A non-zero unit index stores the picked value directly and sets minValue 3 and
            // maxValue 0. Unit index 0 sets minValue 0 and maxValue 1 first, so convertToKg below
            // already sees the new maxValue of 1.
            if (d.getUnitIndex() != 0) {
                weightKg = d.getSelectedValue();
                ProfileState.INSTANCE.setMinValue(3);
                ProfileState.INSTANCE.setMaxValue(0);
            } else {
                ProfileState.INSTANCE.setMinValue(0);
                ProfileState.INSTANCE.setMaxValue(1);
                weightKg = (float) MathUtils.convertToKg(d.getSelectedValue(), ProfileState.INSTANCE.getMaxValue());
            }

            if (isTarget) {
                ProfileState.INSTANCE.setTargetWeightKg(weightKg);
            } else {
                ProfileState.INSTANCE.setWeightKg(weightKg);
            }


            // Both labels are reset from ProfileState, not just the edited one, and refreshAll
            // then recomputes pace and weeks with the new unit mode.
            fragment.getStartWeightView().setText(fragment.formatWeightOf(ProfileState.INSTANCE.getWeightKg()));
            fragment.getGoalWeightView().setText(fragment.formatWeightOf(ProfileState.INSTANCE.getTargetWeightKg()));
            fragment.getStartWeightView().setText(fragment.formatWeightOf(ProfileState.INSTANCE.getWeightKg()));
            fragment.getGoalWeightView().setText(fragment.formatWeightOf(ProfileState.INSTANCE.getTargetWeightKg()));
            fragment.refreshAll();
        }

        @Override
        public void onCancel() {
            // ignore
        }
    }
}
