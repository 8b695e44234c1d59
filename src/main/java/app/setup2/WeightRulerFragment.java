/*
 * Lets the user pick a target weight on a ruler in one of two modes, chosen by tapping one of two
 * option texts, and shows how that target compares with the current weight and what BMI it gives.
 * All values live in the shared ProfileState: a maxValue of 0 selects the second option's mode and
 * any other value the first's. initViews looks up the views, initData wires listeners and styles,
 * and updateRulerDisplay then updateBmiDisplay redraw everything from state. Each ruler movement
 * writes the target back into state and recomputes the BMI.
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

import app.rates.ProfileState;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import base.BaseFragment;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.BMIView;
import loseweight.weightloss.workout.fitness.views.RulerView;
import units.MathUtils;

public final class WeightRulerFragment extends BaseFragment {

   private TextView optionOneText;
   private TextView optionTwoText;
   private RulerView ruler;
   private TextView currentValueText;
   private TextView bmiValueText;
   private BMIView bmiView;
   private AppCompatTextView bmiCategoryText;

   /**
    * The increase and decrease label/icon pairs are toggled so at most one pair is visible,
    * depending on whether the target is above or below the current weight.
    */
   private TextView increaseLabel;
   private ImageView increaseIcon;
   private TextView decreaseLabel;
   private ImageView decreaseIcon;
   private TextView selectedOptionText;

   /* ================= BASE FRAGMENT OVERRIDES ================= */

   @Override
   public int getLayoutId() {
      return R.layout.fragment_weight_ruler;
   }

   @Override
   public void initViews() {

      optionOneText = (TextView) findView(R.id.optionOneText);
      optionTwoText = (TextView) findView(R.id.optionTwoText);

      // Ruler view
      ruler = (RulerView) findView(R.id.ruler);

      // Label of the selected option
      selectedOptionText = (TextView) findView(R.id.selectedOptionText);
      bmiValueText = (TextView) findView(R.id.bmiValueText);
      if (bmiValueText != null) {
         bmiValueText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
      }
      bmiView = (BMIView) findView(R.id.bmiView);
      bmiCategoryText = (AppCompatTextView) findView(R.id.bmiCategoryText);

      increaseLabel = (TextView) findView(R.id.increaseLabel);
      increaseIcon = (ImageView) findView(R.id.increaseIcon);
      decreaseLabel = (TextView) findView(R.id.decreaseLabel);
      decreaseIcon = (ImageView) findView(R.id.decreaseIcon);
      currentValueText = (TextView) findView(R.id.currentValueText);

   }

   @Override
   public void initData() {

      // This view is used without a null check, so the layout must contain weightTitleText or
      // initData throws.
      TextView titleText = (TextView) findView(R.id.weightTitleText);


      String html = getString(R.string.choose_your_target_weight);
      // Two decoded-string substitutions are applied to the resource text before it is parsed as
      // HTML, so the title can show markup.
      html = html.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      html = html.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

      titleText.setText(Html.fromHtml(html));

      titleText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));

      if (optionOneText != null) {
         optionOneText.setOnClickListener(this::onOptionOneClick);
      }
      if (optionTwoText != null) {
         optionTwoText.setOnClickListener(this::onOptionTwoClick);
      }

      findView(R.id.trackCard).setBackgroundResource(R.drawable.bg_logmeal_card);
      if (optionOneText != null) {
         optionOneText.setTypeface(FontCache.getInstance().getPoppinsMedium(getContext()));
      }
      if (optionTwoText != null) {
         optionTwoText.setTypeface(FontCache.getInstance().getPoppinsMedium(getContext()));
      }
      if (optionTwoText != null) {
         optionTwoText.setText(getString(R.string.change_goal));
      }

      if (ruler != null) {
         ruler.setOnValueChangeListener(new RulerView.ValueChangeListener() {
            @Override
            public void onValueChanged(float value, boolean fromUser) {
               // The raw ruler value is rounded half-up to one decimal, e.g. 70.25f becomes 70.3,
               // and that rounded text is what the label shows.
               BigDecimal value2 = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP);
               ProfileState state = ProfileState.INSTANCE;
               // In mode 0 the rounded value is stored as is; in the other mode the unrounded
               // value is converted with MathUtils.kgToLb before storing, matching the lbToKg
               // conversion used when the ruler and BMI read it back.
               if (state.getMaxValue() == 0) {
                  state.setTargetWeightKg(value2.floatValue());
               } else {
                  state.setTargetWeightKg((float) MathUtils.kgToLb(value, 1));
               }
               // The static accessors let this anonymous listener reach the fragment's private
               // view and BMI method.
               TextView labelText = getCurrentValueText(WeightRulerFragment.this);
               if (labelText != null) {
                  labelText.setText(value2.toPlainString());
               }

               refreshBmi(WeightRulerFragment.this);
            }
         });
      }
      if (currentValueText != null) {
         currentValueText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
      }

      // On screens whose reported size is 720 or less, the goal image height is cut to the
      // arrow_size dimension; the cast requires the image's parent to be a RelativeLayout,
      // otherwise a ClassCastException is thrown.
      if (ScreenUtils.getScreenSize(getContext()) <= 720) {
         ImageView image = (ImageView) findView(R.id.goalImage);
         ViewGroup.LayoutParams params = image.getLayoutParams();
         RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) params;
         p1.height = getResources().getDimensionPixelSize(R.dimen.arrow_size);
         image.setLayoutParams(p1);
      }

      // Draws the initial mode from whatever maxValue ProfileState already holds; this call also
      // refreshes the BMI.
      updateRulerDisplay();
   }

   public static TextView getCurrentValueText(WeightRulerFragment fragment) {
      return fragment.currentValueText;
   }

   public static void refreshBmi(WeightRulerFragment fragment) { fragment.updateBmiDisplay(); }

   /**
    * Handles clicks on the first option.
    */
   private void onOptionOneClick(View view) {
      // A click is ignored while isClickLocked is set; otherwise lockClicks is called before the
      // state changes.
      if (isClickLocked) {
         return;
      }
      lockClicks();

      ProfileState state = ProfileState.INSTANCE;
      // minValue 0 and maxValue 1 select the first option's mode, so updateRulerDisplay takes its
      // else branch.
      state.setMinValue(0);
      state.setMaxValue(1);
      updateRulerDisplay();
   }

   /**
    * Handles clicks on the second option.
    */
   private void onOptionTwoClick(View view) {
      if (isClickLocked) {
         return;
      }
      lockClicks();

      ProfileState state = ProfileState.INSTANCE;
      // maxValue 0 selects the second option's mode; the stored target is first rounded half-up to
      // one decimal so the ruler starts on a tenth.
      state.setMinValue(3);
      state.setMaxValue(0);
      state.setTargetWeightKg(new BigDecimal(state.getTargetWeightKg()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
      updateRulerDisplay();
   }

   private void updateBmiDisplay() {
      if (!isAdded()) {
         return;
      }
      ProfileState state = ProfileState.INSTANCE;
      // Both weights are converted through lbToKg and rounded to one decimal before comparing, so
      // values equal at that precision hide both pairs.
      float targetWeight = new BigDecimal(MathUtils.lbToKg(state.getTargetWeightKg(), 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
      float currentWeight = new BigDecimal(MathUtils.lbToKg(state.getWeightKg(), 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
      if (targetWeight > currentWeight) {
         if (increaseLabel != null) {
            increaseLabel.setVisibility(View.VISIBLE);
         }
         if (increaseIcon != null) {
            increaseIcon.setVisibility(View.VISIBLE);
         }
         if (decreaseLabel != null) {
            decreaseLabel.setVisibility(View.GONE);
         }
         if (decreaseIcon != null) {
            decreaseIcon.setVisibility(View.GONE);
         }
      } else if (targetWeight < currentWeight) {
         if (increaseLabel != null) {
            increaseLabel.setVisibility(View.GONE);
         }
         if (increaseIcon != null) {
            increaseIcon.setVisibility(View.GONE);
         }
         if (decreaseLabel != null) {
            decreaseLabel.setVisibility(View.VISIBLE);
         }
         if (decreaseIcon != null) {
            decreaseIcon.setVisibility(View.VISIBLE);
         }
      } else {
         if (increaseLabel != null) {
            increaseLabel.setVisibility(View.GONE);
         }
         if (increaseIcon != null) {
            increaseIcon.setVisibility(View.GONE);
         }
         if (decreaseLabel != null) {
            decreaseLabel.setVisibility(View.GONE);
         }
         if (decreaseIcon != null) {
            decreaseIcon.setVisibility(View.GONE);
         }
      }

      float bmi;
      // Math.round gives whole centimetres, divided by 100 for metres. Example: 170 cm gives 1.7
      // m; a converted target of 65.0 gives 65 / 2.89 = 22.49, rounded to 22.5, which falls in the
      // healthy band. A zero height makes the quotient infinite or NaN, which the BigDecimal
      // constructor rejects with NumberFormatException.
      float height = (float) Math.round(state.getHeightCm()) / 100;
      bmi = new BigDecimal(new BigDecimal(MathUtils.lbToKg(state.getTargetWeightKg(), 1)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()
              / (height * height)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

      // Bands are checked in rising order with inclusive upper bounds of 18.4, 24.9 and 29.9;
      // anything above 29.9 gets the last subtitle.
      if (bmi <= 18.4f) {
         if (bmiCategoryText != null) {
            bmiCategoryText.setText(getString(R.string.subtitle_underweight));
         }
      } else if (bmi <= 24.9f) {
         if (bmiCategoryText != null) {
            bmiCategoryText.setText(getString(R.string.subtitle_healthy));
         }
      } else if (bmi <= 29.9f) {
         if (bmiCategoryText != null) {
            bmiCategoryText.setText(getString(R.string.subtitle_overweight));
         }
      } else {
         if (bmiCategoryText != null) {
            bmiCategoryText.setText(getString(R.string.subtitle_too_difficult));
         }
      }

      if (bmiValueText != null) {
         bmiValueText.setText(String.valueOf(bmi));
      }
      if (bmiView != null) {
         bmiView.setCurrentBmi(bmi);
      }
   }

   private void updateRulerDisplay() {
      if (!isAdded()) {
         return;
      }
      BigDecimal weight;

      int selectedColor = getResources().getColor(R.color.colorPrimary);
      // Colours for the chosen and unchosen option text; the unchosen one is parsed from a decoded
      // colour string.
      int unselectedColor = Color.parseColor(StringDecoder.decode("", ""));

      ProfileState state = ProfileState.INSTANCE;
      // In mode 0, the ruler gets the stored target as its first argument with bounds 44 to 550,
      // and it marks the unconverted current weight. In the other mode, the same values pass
      // through lbToKg and the bounds become 20 to 250.
      if (state.getMaxValue() == 0) {
         weight = new BigDecimal(state.getWeightKg()).setScale(1, BigDecimal.ROUND_HALF_UP);

         if (optionTwoText != null) {
            optionTwoText.setBackgroundResource(R.drawable.bg_selected_item);
         }
         if (optionTwoText != null) {
            optionTwoText.setTextColor(selectedColor);
         }

         if (optionOneText != null) {
            optionOneText.setBackgroundResource(R.drawable.bg_unselected_item);
         }
         if (optionOneText != null) {
            optionOneText.setTextColor(unselectedColor);
         }

         if (ruler != null) {
            ruler.setRange(state.getTargetWeightKg(), 44f, 550f, 0.1f,
                    10, 44f, 550f);
         }

         if (selectedOptionText != null) {
            // The caption copies the chosen option's own text, so it follows whatever text that
            // option shows, including the change_goal string set on option two.
            selectedOptionText.setText(optionTwoText != null ? optionTwoText.getText() : null);
         }
         if (ruler != null) {
            ruler.setTargetValue(state.getWeightKg());
         }
      } else {
         weight = new BigDecimal(MathUtils.lbToKg(state.getWeightKg(), 1)).setScale(1, BigDecimal.ROUND_HALF_UP);

         if (optionTwoText != null) {
            optionTwoText.setBackgroundResource(R.drawable.bg_unselected_item);
         }
         if (optionTwoText != null) {
            optionTwoText.setTextColor(unselectedColor);
         }

         if (optionOneText != null) {
            optionOneText.setBackgroundResource(R.drawable.bg_selected_item);
         }
         if (optionOneText != null) {
            optionOneText.setTextColor(selectedColor);
         }

         if (ruler != null) {
            ruler.setRange(new BigDecimal(MathUtils.lbToKg(state.getTargetWeightKg(), 1))
                            .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue(), 20f, 250f, 0.1f,
                    10, 20f, 250f);
         }

         if (selectedOptionText != null) {
            selectedOptionText.setText(optionOneText != null ? optionOneText.getText() : null);
         }
         if (ruler != null) {
            ruler.setTargetValue(weight.floatValue());
         }
      }
      // Both labels get the same current-weight text; updateBmiDisplay then decides which of them
      // is visible.
      if (increaseLabel != null) {
         increaseLabel.setText(weight.toPlainString());
      }
      if (decreaseLabel != null) {
         decreaseLabel.setText(weight.toPlainString());
      }

      // Runs last so the BMI and direction indicators reflect the mode just applied.
      updateBmiDisplay();
   }
}
