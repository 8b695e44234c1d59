/*
 * Shows a card in a RecyclerView with the latest stored weight and a BMI gauge, and lets the user
 * edit weight, height and a plan choice through dialogs. createViewHolder takes the Activity from
 * the parent, and every other method depends on it. bindViewHolder keeps the bound holder in a
 * field, reloads settings through refresh, attaches a fresh BMIView and wires the three buttons.
 * The dialog callbacks (onConfirm, onSave, onCancelled and the unit setters) write preferences and
 * then call refresh, so the card shows what is stored. The gauge stays hidden while no height of
 * at least 0.001 is stored.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.bus.EventHub;
import updates.DataChangedEvent;
import com.cylalor.thirtydaylib.view.SingleClickListener;
import app.measure.dialog.ProfileDialogFragment;
import app.measure.dialog.WeightHeightDialog;
import app.picker.WeightPickerDialog;
import app.rates.AppConfig;
import app.rates.RateHistory;
import im.StringDecoder;
import app.training.SessionStats;
import units.MathUtils;
import app.workout2.DateUtils;
import app.workout2.FontManager;
import app.workout2.NumberFormatter;
import app.workout2.UserPrefs;
import app.workout2.WorkoutManager;
import app.workout4.AppPreferences;

import com.cytevex.widget.bmi.BMIView;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import loseweight.weightloss.workout.fitness.R;

import java.math.BigDecimal;

public class BmiAdapter extends ItemAdapter implements WeightHeightDialog.Callback, ProfileDialogFragment.ProfileListener {

    /**
     * The holder last passed to bindViewHolder. refresh and the visibility helpers write through
     * it, so they must not run before the first bind.
     */
    private BmiViewHolder holder;

    /**
     * The last computed BMI in kg/m², or 0 when the weight or height given to calculateBmi was not
     * positive.
     */
    private double bmi;
    /**
     * Created anew on each bind and written by calculateBmi, so it is null until bindViewHolder
     * has run.
     */
    private BMIView bmiView;

    /**
     * These are copies of stored preferences, overwritten by loadSettings on every refresh.
     * unitType 1 selects the pounds suffix in formatWeight.
     */
    protected double weight = 0;
    protected int unitType = 0;

    protected double height = 0;
    protected int gender = 0;
    protected long programId = 0;
    protected int planType;
    /**
     * Taken from the parent's context in createViewHolder. bindViewHolder returns early while it
     * is null.
     */
    private Activity activity;
    /**
     * Time of the last accepted or ignored tap on the weight button, used to drop taps less than
     * 1000 ms apart.
     */
    private long lastClickTime = 0;

    public BmiAdapter(SessionStats statsDashboard) {
        super(2, statsDashboard);
    }

    public class BmiViewHolder extends RecyclerView.ViewHolder {
        public TextView valueText;
        public TextView levelOneText;
        public TextView levelTwoText;
        public TextView unitText;
        public ImageView arrowIcon;
        public LinearLayout bmiContainer;
        public View expandButton;
        public View weightButton;
        public View detailPanel;
        public View goalButton;

        public BmiViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.tv_weight_value);
            levelOneText = itemView.findViewById(R.id.target_weight);
            levelTwoText = itemView.findViewById(R.id.target_weight_value);
            unitText = itemView.findViewById(R.id.unit_type);
            arrowIcon = itemView.findViewById(R.id.arrow_down);
            bmiContainer = itemView.findViewById(R.id.layout_bmi);

            expandButton = itemView.findViewById(R.id.btn_expand);
            weightButton = itemView.findViewById(R.id.btn_next);
            detailPanel = itemView.findViewById(R.id.detail_panel);
            goalButton = itemView.findViewById(R.id.btn_weight_goal);
        }
    }

    /**
     * Without a stored height the gauge is hidden. Otherwise it copies the detail panel's
     * visibility, so it is seen only while the panel is expanded.
     */
    private void updateBmiVisibility() {
        if (isHeightMissing()) {
            holder.bmiContainer.setVisibility(View.GONE);
        } else {
            holder.bmiContainer.setVisibility(holder.detailPanel.getVisibility());
        }
    }

    /**
     * Settings are reloaded before formatting, so the text reflects storage rather than values a
     * dialog passed in.
     */
    private void refresh() {
        loadSettings();

        holder.valueText.setText(formatWeight(weight));
        updateLevelBackground(holder);
    }

    /**
     * Unit type 0 puts the left-edge drawable on the second level text, and type 1 puts it on the
     * first. Any other value leaves the backgrounds as they were.
     */
    private void updateLevelBackground(BmiViewHolder holder) {
        switch (unitType) {
            case 0:
                holder.levelTwoText.setBackgroundResource(R.drawable.bmi_level_left);
                holder.levelOneText.setBackgroundResource(R.drawable.bmi_level_right);
                break;
            case 1:
                holder.levelOneText.setBackgroundResource(R.drawable.bmi_level_left);
                holder.levelTwoText.setBackgroundResource(R.drawable.bmi_level_right);
                break;
        }
    }

    /**
     * Rounds half-up to one decimal through BigDecimal (rounding mode 4). For example, 70.26
     * becomes "70.3" followed by the kg string, or by the lbs string when unitType is 1.
     */
    private String formatWeight(double weight) {
        String weightUnit = unitType == 1 ? " " + activity.getString(R.string.lbs) : " " + activity.getString(R.string.kg);
        try {
            if ((weight + "").trim().length() == 0) {
                return "";
            }
            return new BigDecimal(weight).setScale(1, 4).toPlainString() + weightUnit;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Weight is the latest history value converted for the current unit, and height is the last
     * entered value. Plan type defaults to 2 and program id to 0 when unset.
     */
    private void loadSettings() {
        unitType = UserPrefs.getWeightUnit(activity);
        weight = MathUtils.convertWeight(RateHistory.latestRate(activity), unitType);
        height = AppPreferences.getLastInputHeight(activity);
        gender = UserPrefs.getHeightUnit(activity);
        planType = UserPrefs.getIntPref(activity, StringDecoder.decode("", ""), 2);
        programId = AppPreferences.getLong(activity, StringDecoder.decode("", ""), 0L);
    }

    /**
     * Reads storage directly rather than the height field, so it works before loadSettings has
     * run. Any value below 0.001, including 0, counts as missing.
     */
    private boolean isHeightMissing() {
        return Double.compare(AppPreferences.getLastInputHeight(activity), 0.001) < 0;
    }

    /**
     * Setup is needed while no positive program id is stored or the plan type is -1.
     */
    private boolean needsPlanSetup() {
        return programId <= 0 || planType == -1;
    }

    /**
     * Saves today's weight and height under the day stamp from truncateToDayMillis. It then posts
     * a DataChangedEvent whether or not the save succeeded and returns the save result.
     */
    private boolean recordTodayProgress() {
        double currentWeight = AppPreferences.getLastInputWeight(activity);
        double currentHeight = AppPreferences.getLastInputHeight(activity);
        long dayStamp = DateUtils.truncateToDayMillis(System.currentTimeMillis());
        boolean saved = RateHistory.saveEntry(activity, dayStamp, currentWeight, currentHeight);
        EventHub.getDefault().post(new DataChangedEvent());
        return saved;
    }

    /**
     * Uses the raw latest history value and the stored height, not the unit-converted weight
     * field.
     */
    private void updateBmi() {
        double weight = RateHistory.latestRate(activity);
        double height = AppPreferences.getLastInputHeight(activity);
        calculateBmi(weight, height);
    }

    /**
     * Weight is divided by 2.2046226218488 (pounds per kilogram) and height by 100 (centimetres to
     * metres). For example, 154 and 175 give 69.85 / 1.75² = 69.85 / 3.0625 ≈ 22.8.
     */
    private void calculateBmi(double weight, double height) {
        // A non-positive input zeroes the gauge and returns before the visibility update.
        if (weight <= 0 || height <= 0) {
            bmi = 0;
            bmiView.setBMIValue((float) 0);
            return;
        }

        // BMI = kg / m^2
        double kgs = weight / 2.2046226218488D;
        double heights = height / 100.0D;

        if (heights != 0) {
            bmi = kgs / (heights * heights);
            bmiView.setBMIValue((float) bmi);
        }

        applyBmiVisibility(holder);
    }

    private void applyBmiVisibility(BmiViewHolder holder) {
        if (isHeightMissing()) {
            holder.bmiContainer.setVisibility(View.GONE);
        } else {
            holder.bmiContainer.setVisibility(holder.detailPanel.getVisibility());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Kept because the adapter has no other Activity reference. The cast needs the
        // RecyclerView to sit in an Activity context.
        activity = (Activity) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_width_status, parent, false);
        return new BmiViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (activity == null || !(viewHolder instanceof BmiViewHolder)) return;

        BmiViewHolder bmiHolder = (BmiViewHolder) viewHolder;
        // Must be set before refresh, which writes through the holder field.
        this.holder = bmiHolder;
        refresh();

        // A new gauge replaces any previous child on each bind, so bmiView always refers to the
        // one on screen.
        bmiView = new BMIView(activity);
        bmiHolder.bmiContainer.removeAllViews();
        bmiHolder.bmiContainer.addView(bmiView);
        bmiHolder.valueText.setTypeface(utils.FontManager.getInstance().getValueFont(activity));
        // initBmi needs bmiView to exist, so it must follow addView.
        initBmi(bmiHolder);

        bmiHolder.expandButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each tap turns the arrow by half a turn and toggles the panel. The gauge then
                // follows the panel unless the height is missing.
                holder.arrowIcon.setRotation(holder.arrowIcon.getRotation() + 180);
                holder.detailPanel.setVisibility(holder.detailPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (isHeightMissing()) {
                    holder.bmiContainer.setVisibility(View.GONE);
                } else {
                    holder.bmiContainer.setVisibility(holder.detailPanel.getVisibility());
                }
            }
        });
        bmiHolder.goalButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Opens the weight and height dialog with focus target 1. This adapter receives
                // its callbacks.
                showGoalDialog(1);
            }
        });
        bmiHolder.weightButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Ignore repeated taps within one second
                long thisTime = System.currentTimeMillis();
                // A tap inside the window also moves lastClickTime forward, so steady tapping
                // keeps being ignored.
                if (thisTime - lastClickTime < 1000) {
                    lastClickTime = System.currentTimeMillis();
                    return;
                } else {
                    lastClickTime = thisTime;
                }
                // The picker starts from the current stored weight and weight unit.
                Dialog dialog = new WeightPickerDialog(activity,
                        false, NumberFormatter.getWeightValue(activity),
                        UserPrefs.getWeightUnit(activity),
                        new WeightPickerDialog.WeightPickerListener() {
                            @Override
                            public void onSave(ThemedAlertDialog lastDialog) {
                                WeightPickerDialog dialog = (WeightPickerDialog) lastDialog;
                                float w2 = 0;
                                int lastUnitType = 0;
                                // With unit index 0, the picked value goes through
                                // MathUtils.convertToKg and unit type 1 is stored. Any other index
                                // keeps the value as picked and stores unit type 0.
                                if (dialog.getUnitIndex() != 0) {
                                    w2 = dialog.getSelectedValue();
                                } else {
                                    w2 = (float) (MathUtils.convertToKg(dialog.getSelectedValue(), 1));
                                    lastUnitType = 1;
                                }
                                long today = DateUtils.truncateToDayMillis(System.currentTimeMillis());
                                // The entry is saved with height 0.0. refresh then reloads the
                                // card, and the event tells other listeners that the data changed.
                                RateHistory.saveEntry(activity, today, w2, 0.0D);
                                UserPrefs.setWeightUnit(activity, lastUnitType);
                                refresh();
                                EventHub.getDefault().post(new DataChangedEvent());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                // Any exception from show is only printed, and the tap has no further effect.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Styles the gauge, computes BMI from storage and then sets its visibility. It relies on
     * bmiView and the holder field already being set.
     */
    public void initBmi(BmiViewHolder holder) {
        bmiView.setViewBackGroundColor(StringDecoder.decode("", ""));
        bmiView.setUnitTextColor(StringDecoder.decode("", ""));
        updateBmi();
        updateBmiVisibility();
    }

    /**
     * needsPlanSetup chooses between the plain setup and one whose button shows the next string.
     * Both pass this adapter as the callback. An IllegalStateException from showing the fragment,
     * as after state has been saved, is printed and no dialog appears.
     */
    public void showGoalDialog(int focusTarget) {
        try {
            WeightHeightDialog dialog = new WeightHeightDialog();
            dialog.setFocusTarget(focusTarget);
            if (needsPlanSetup()) {
                dialog.configure(
                        UserPrefs.getWeightUnit(activity),
                        RateHistory.latestRate(activity),
                        UserPrefs.getHeightUnit(activity),
                        AppPreferences.getLastInputHeight(activity),
                        this
                );
            } else {
                dialog.configureWithButtonText(
                        UserPrefs.getWeightUnit(activity),
                        RateHistory.latestRate(activity),
                        UserPrefs.getHeightUnit(activity),
                        AppPreferences.getLastInputHeight(activity),
                        this,
                        activity.getString(R.string.next)
                );
            }
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing the dialog only reloads the card.
     */
    @Override
    public void onCancelled() {
        refresh();
    }

    /**
     * Stepping back from the plan step reopens the weight and height dialog.
     */
    @Override
    public void onPrevious() {
        showGoalDialog(1);
    }

    /**
     * The chosen plan type is also stored as the user gender preference. The method marks the
     * profile as changed, clears the WorkoutManager cache, reports plan type 1 as female to
     * analytics and then stores the program id.
     */
    @Override
    public void onSave(int planType, long programId) {
        this.planType = planType;
        this.programId = programId;
        AppConfig.getInstance().profileChanged = true;
        UserPrefs.setUserGender(this.activity, planType);
        WorkoutManager.getInstance().clearCache();
        boolean isFemale = planType == 1;
        Analytics.getInstance().setFemale(isFemale).send(activity);
        AppPreferences.putLong(this.activity, StringDecoder.decode("", ""), programId);
        refresh();
    }

    /**
     * Only positive values are stored, the weight through AppPreferences and the height through
     * UserPrefs. BMI is recomputed only when both were positive. The plan dialog opens if setup is
     * still needed, and a daily entry is recorded in every case, even when neither value was
     * saved.
     */
    @Override
    public void onConfirm(double weight, double height) {
        boolean weightSaved = false;
        boolean heightSaved = false;
        if (Double.compare(weight, 0) > 0) {
            AppPreferences.putLastInputWeight(activity, (float) weight);
            weightSaved = true;
        }
        if (Double.compare(height, 0) > 0) {
            UserPrefs.setLastInputHeight(activity, (float) height);
            heightSaved = true;
        }
        if (weightSaved && heightSaved) {
            calculateBmi(weight, height);
            updateBmiVisibility();
        }
        if (needsPlanSetup()) {
            showPlanDialog();
        }

        recordTodayProgress();
        refresh();
    }

    /**
     * Opens the plan dialog with the current planType and programId. The result comes back through
     * onSave.
     */
    public void showPlanDialog() {
        try {
            ProfileDialogFragment dialog = new ProfileDialogFragment();
            dialog.configure(planType, programId, true, this);
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismissRequested() {

    }

    /**
     * Stores the new unit, then reloads so the formatted weight and the level backgrounds follow
     * it.
     */
    @Override
    public void setHeightUnit(int unitType) {
        UserPrefs.setHeightUnit(activity, unitType);
        refresh();
    }

    @Override
    public void setWeightUnit(int unitType) {
        UserPrefs.setWeightUnit(activity, unitType);
        refresh();
    }
}
