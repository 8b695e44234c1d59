/*
 * Lets the user pick a weight on a ruler in kilograms or pounds, and shows the resulting BMI and
 * its category. The ProfileState weight is kept in the pounds ruler's unit in both modes: the
 * kilogram branch reads it through lbsToKg and writes it back through kgToLbs. The unit buttons
 * set ProfileState's flags and call updateUnitViews, which reloads the ruler and then recomputes
 * BMI through updateBmi. Ruler changes store the weight and recompute BMI. updateBmi uses bmiView
 * and bmiCategoryText, which are bound in setupViews, so it can only run after that binding.
 */
package app.setup2;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.rates.ProfileState;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;
import base.BaseFragment;
import im.StringDecoder;
import units.MathUtils;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.RulerView;
import loseweight.weightloss.workout.fitness.R;

public final class WeightFragment extends BaseFragment {
    private TextView metricButton;
    private BMIView bmiView;
    private TextView bmiText;
    private AppCompatTextView bmiCategoryText;
    private TextView imperialButton;
    private RulerView ruler;

    private TextView weightValueText;
    private TextView unitLabel;

    /**
     * Selects kilograms unless the click lock flag is set; the stored weight is not rounded here
     * because the kilogram ruler converts and rounds it itself.
     */
    private static final void onMetricClick(WeightFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        } else {
            fragment.lockClicks();
            // This is the same flag pair the height screen writes: 0 for centimetres and 1 for
            // this screen's kilograms, while 3 and 0 select feet and pounds.
            ProfileState.INSTANCE.setMinValue(0);
            ProfileState.INSTANCE.setMaxValue(1);
            fragment.updateUnitViews();
        }
    }

    private static final void onImperialClick(WeightFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        } else {
            fragment.lockClicks();
            ProfileState.INSTANCE.setMinValue(3);
            ProfileState.INSTANCE.setMaxValue(0);
            // Rounds the stored weight half-up to one decimal so the pounds ruler starts on a
            // tenth, e.g. 154.25 becomes 154.3.
            ProfileState.INSTANCE.setWeightKg( (new BigDecimal(ProfileState.INSTANCE.getWeightKg())).setScale(1, RoundingMode.HALF_UP).floatValue());
            fragment.updateUnitViews();
        }
    }

    /**
     * Computes BMI from the stored weight and height; the height is first rounded to whole
     * centimetres, so 175.4 cm counts as 1.75 m.
     */
    private final void updateBmi() {
        if (!this.isAdded()) {
            return;
        } else {
            float bmiHeightMeter = (float)Math.round(ProfileState.INSTANCE.getHeightCm()) / 100.0F;
            // Converts the stored value to kilograms and rounds it to one decimal before the
            // division.
            float weightKg = (new BigDecimal(MathUtils.lbsToKg(ProfileState.INSTANCE.getWeightKg(), 1))).setScale(1, RoundingMode.HALF_UP).floatValue();
            // BMI is rounded half-up to one decimal: 70.0 kg at 1.75 m gives 70 / 3.0625 = 22.857,
            // shown as 22.9. The height must be non-zero, because an infinite quotient makes new
            // BigDecimal throw NumberFormatException.
            float bmi = (new BigDecimal(weightKg / (bmiHeightMeter * bmiHeightMeter))).setScale(1, RoundingMode.HALF_UP).floatValue();
            TextView textView;
            // The bands test the rounded value: up to 18.4 means below 18.5, then up to 24.9, up
            // to 29.9, and anything higher, so no one-decimal BMI falls between two bands.
            if (bmi <= 18.4F) {
                textView = this.bmiCategoryText;
                textView.setText((CharSequence)this.getString(R.string.bmi_less_than_18_5_desc));
            } else if (bmi <= 24.9F) {
                textView = this.bmiCategoryText;
                textView.setText((CharSequence)this.getString(R.string.bmi_between_18_5_and_25_desc));
            } else if (bmi <= 29.9F) {
                textView = this.bmiCategoryText;
                textView.setText((CharSequence)this.getString(R.string.bmi_between_25_and_30_desc));
            } else {
                textView = this.bmiCategoryText;
                textView.setText((CharSequence)this.getString(R.string.bmi_greater_than_30_desc));
            }

            textView = this.bmiText;
            textView.setText((CharSequence)String.valueOf(bmi));
            BMIView bmiView = this.bmiView;
            bmiView.setCurrentBmi(bmi);
        }
    }

    /**
     * Restyles the buttons and reloads the ruler for ProfileState's max value, where 0 means
     * pounds and any other value means kilograms, then refreshes the BMI.
     */
    private final void updateUnitViews() {
        if (!this.isAdded()) {
            return;
        } else {
            int activeColor = this.getResources().getColor(2131100829);
            int inactiveColor = Color.parseColor(StringDecoder.decode("", ""));
            if (ProfileState.INSTANCE.getMaxValue() == 0) {
                TextView textView = this.imperialButton;
                textView.setBackgroundResource(2131231814);
                textView = this.imperialButton;
                textView.setTextColor(activeColor);
                textView = this.metricButton;
                textView.setBackgroundResource(2131231813);
                textView = this.metricButton;
                textView.setTextColor(inactiveColor);
                RulerView rulerView = this.ruler;
                // The pounds ruler shows the stored value directly, with bounds of 44 to 550 and a
                // step of 0.1.
                rulerView.setRange( ProfileState.INSTANCE.getWeightKg(), 44.0F, 550.0F,0.1f,10,44.0F,550.0F );
                textView = this.unitLabel;
                // The unit label copies the selected button's text; setupViews sets the pounds
                // button's text before this first runs.
                textView.setText(this.imperialButton.getText());
            } else {
                TextView button = this.imperialButton;
                button.setBackgroundResource(2131231813);
                button = this.imperialButton;
                button.setTextColor(inactiveColor);
                button = this.metricButton;
                button.setBackgroundResource(2131231814);
                button = this.metricButton;
                button.setTextColor(activeColor);
                RulerView rulerView = this.ruler;
                // The kilogram ruler shows the stored value through lbsToKg, rounded to one
                // decimal, with bounds of 20 to 250 and a step of 0.1.
                rulerView.setRange((new BigDecimal(MathUtils.lbsToKg( ProfileState.INSTANCE.getWeightKg(), 1))).setScale(1, RoundingMode.HALF_UP).floatValue()
                        ,20.0F, 250.0F, 0.1F, 10, 20.0F,250.0F);
                button = this.unitLabel;
                button.setText(this.metricButton.getText());
            }

            this.updateBmi();
        }
    }

    /**
     * bmiView and bmiCategoryText are not bound here but later, in setupViews.
     */
    @Override
    public void bindViews() {
        View view = this.findView(R.id.tv_view12_unit_kg);
        this.metricButton = (TextView)view;
        view = this.findView(R.id.tv_view12_unit_lb);
        this.imperialButton = (TextView)view;
        view = this.findView(R.id.rv_view12);
        this.ruler = (RulerView)view;
        view = this.findView(R.id.tv_view12_unit);
        this.unitLabel = (TextView)view;
        view = this.findView(R.id.tv_view12_value);
        this.weightValueText = (TextView)view;
        view = this.findView(R.id.tv_view12_bmi_value);
        this.bmiText = (TextView)view;
    }

    @Override
    public int getLayoutId() {
        return 2131558633;
    }

    @Override
    public void setupViews() {
        View textView = this.findView(R.id.tv_view12_text1);
        TextView textView1 = (TextView)textView;
        String text = this.getString(R.string.what_your_current_weight_1);
        // Two substitutions with decoded strings are applied to the resource text before it is
        // parsed as HTML.
        String replaced = text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String textToLink = replaced.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        textView1.setText(Html.fromHtml(textToLink));
        textView1.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        TextView label = this.metricButton;
        if (label != null) {
            label.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View view) {
                    onMetricClick(WeightFragment.this, view);
                }
            }));
        }

        label = this.imperialButton;
        if (label != null) {
            label.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View view) {
                    onImperialClick(WeightFragment.this, view);
                }
            }));
        }

        View unitBackground = this.findView(R.id.ll_view12_unit);
        unitBackground.setBackgroundResource(2131231816);
        label = this.metricButton;
        if (label != null) {
            label.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }

        label = this.imperialButton;
        if (label != null) {
            label.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }

        // This must come before updateUnitViews, which copies this text into the unit label.
        label = this.imperialButton;
        if (label != null) {
            label.setText(this.getString(R.string.lbs));
        }

        RulerView rulerView = this.ruler;
        if (rulerView != null) {
            rulerView.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float newValue, boolean isDragging) {
                    // The ruler value is rounded half-up to one decimal; this is the text shown in
                    // either unit.
                    BigDecimal currentValue = (new BigDecimal((double)newValue)).setScale(1, RoundingMode.HALF_UP);
                    if (ProfileState.INSTANCE.getMaxValue() == 0) {
                        // Pounds mode stores the rounded ruler value as it is.
                        ProfileState.INSTANCE.setWeightKg(currentValue.floatValue());
                    } else {
                        // Kilogram mode stores kgToLbs of the unrounded ruler value, which keeps
                        // the stored weight in the pounds ruler's unit.
                        ProfileState.INSTANCE.setWeightKg( (float) MathUtils.kgToLbs(newValue, 1));
                    }

                    TextView valueView = getWeightValueText(WeightFragment.this);
                    if (valueView != null) {
                        valueView.setText((CharSequence)currentValue.toPlainString());
                    }

                    // Recomputes the BMI and its category for the new weight.
                    onWeightChanged(WeightFragment.this);
                }
            });
        }

        // Smaller image on small screens
        if (ScreenUtils.getScreenHeight(this.getContext()) <= 720) {
            // The cast requires the indicator's parent to be a RelativeLayout; only its height
            // changes, to the dp_40 dimension.
            View view = this.findView(R.id.iv_view12_indicator);
            ImageView imageView = (ImageView)view;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
            params.height = this.getResources().getDimensionPixelSize(R.dimen.dp_40);
            imageView.setLayoutParams((ViewGroup.LayoutParams)params);
        }

        label = this.weightValueText;
        if (label != null) {
            label.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }

        label = this.bmiText;
        if (label != null) {
            label.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }

        // These are bound here rather than in bindViews; updateBmi dereferences both, so the calls
        // below must stay after these lines.
        View found = this.findView(R.id.bmi_view12);
        this.bmiView = (BMIView)found;
        found = this.findView(R.id.tv_view12_bmi_des);
        this.bmiCategoryText = (AppCompatTextView)found;

        // -1 means no weight unit has been chosen yet; the saved one is loaded before
        // updateUnitViews reads the flag, otherwise the screen would open in kilograms.
        if (ProfileState.INSTANCE.getMaxValue() == -1) {
            ProfileState.INSTANCE.setMaxValue(UserPrefs.getWeightUnit(this.getContext()));
        }

        this.updateBmi();
        this.updateUnitViews();
    }

    /**
     * Static accessors that the ruler listener uses to reach the value text and to trigger the BMI
     * update.
     */
    public static final TextView getWeightValueText(WeightFragment fragment) {
        return fragment.weightValueText;
    }

    public static final void onWeightChanged(WeightFragment fragment) {
        fragment.updateBmi();
    }
}
