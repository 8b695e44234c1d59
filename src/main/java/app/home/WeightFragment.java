/*
 * Drives the weight and BMI screen. It reads the stored weight and height and fills a BMI gauge, a
 * weight trend chart, a calorie chart, and labels for current weight, one-month change and this
 * year's average. Two dialogs report back through this fragment's listener methods, which store
 * the entered values and then reload the chart with setChartData. The chart calls back with its
 * records so the labels follow it. The view fields are assigned only in bindViews, so it must run
 * before setupViews, refreshData or any callback uses them.
 */
package app.home;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.cytevex.widget.bmi.BMIView;

import base.BaseFragment;
import app.measure.dialog.WeightHeightDialog;
import app.rates.RateHistory;
import app.security2.TamperGuard;
import app.startup.ActivityInit;
import im.StringDecoder;
import app.training.SessionStats;
import app.training.WeightRecord;
import app.units.UnitConverter;
import app.workout2.DateUtils;
import app.workout2.NumberFormatter;
import app.workout2.UserPrefs;
import app.workout4.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;
import loseweight.weightloss.workout.fitness.views.calchart.CalAnalysisChart;
import loseweight.weightloss.workout.fitness.views.weightchart.WeightChartLayout;
import loseweight.weightloss.workout.fitness.views.weightsetdialog.WeightSetDialog;

/**
 * Acts as the click listener and as the callback of both dialogs, so it passes itself wherever one
 * of them is wired up.
 */
public class WeightFragment extends BaseFragment
        implements WeightHeightDialog.Callback,
        WeightSetDialog.WeightSetListener,
        View.OnClickListener {
    /**
     * Hidden by updateGoalPrompts while no height is stored.
     */
    private BMIView bmiView;
    private TextView heightPrompt;
    private TextView weightPrompt;
    private WeightChartLayout chartLayout;
    private ImageView chartIcon;
    private CalAnalysisChart calorieChart;
    private TextView goalText;
    /**
     * Shown instead of the chart, icon and container when there are no weight records; clicking it
     * opens the weight entry dialog.
     */
    private TextView emptyView;
    private ConstraintLayout chartContainer;
    private TextView currentWeightText;
    /**
     * Filled by monthlyChangeText, which compares records from the last calendar month.
     */
    private TextView monthlyChangeText;
    private TextView averageText;
    private TextView unitText;

    /**
     * Stores one entry for today using the last entered weight and height, with the time truncated
     * to the day by DateUtils. Returns false when the fragment is detached; otherwise it returns
     * whatever RateHistory.saveEntry reports.
     */
    private boolean saveTodayEntry() {
        if (!isAdded() || getActivity() == null) {
            return false;
        }
        double weight = AppPreferences.getLastInputWeight(getActivity());
        double height = AppPreferences.getLastInputHeight(getActivity());
        long date = DateUtils.truncateToDayMillis(System.currentTimeMillis());
        return RateHistory.saveEntry(getActivity(), date, weight, height);
    }

    /**
     * Weight comes from RateHistory.latestRate rather than the last input preference, while height
     * comes from the last input preference.
     */
    private void refreshBmi() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        double weight = RateHistory.latestRate(getActivity());
        double height = AppPreferences.getLastInputHeight(getActivity());
        updateBmi(weight, height);
    }

    /**
     * Shows 0 when either value is missing or not positive. Otherwise the weight is divided by the
     * pounds-per-kilogram factor and the height is read as centimetres. Example: 154.32 / 2.2046 ≈
     * 70 kg and 175 cm = 1.75 m, so BMI = 70 / 3.0625 ≈ 22.9.
     */
    private void updateBmi(double weight, double height) {
        if (bmiView == null) {
            return;
        }
        if (weight <= 0 || height <= 0) {
            bmiView.setBMIValue(0);
            return;
        }
        double weightKg = weight / 2.2046226218488;
        double heightM = height / 100.0d;
        if (heightM != 0) {
            bmiView.setBMIValue((float) (weightKg / (heightM * heightM)));
        }
    }

    /**
     * Hides the soft keyboard using the window token of the root view, then opens the
     * weight/height dialog. The dialog is preset with the current units, latest weight and last
     * height, and its result comes back through onConfirm.
     */
    private void showWeightInputDialog(int focusTarget) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(
                    getActivity().getWindow().getDecorView().getRootView().getWindowToken(), 0);

            WeightHeightDialog dialog = new WeightHeightDialog();
            dialog.configureWithButtonText(
                    UserPrefs.getWeightUnit(getActivity()),
                    RateHistory.latestRate(getActivity()),
                    UserPrefs.getHeightUnit(getActivity()),
                    AppPreferences.getLastInputHeight(getActivity()),
                    this,
                    getString(R.string.ok));
            dialog.setFocusTarget(focusTarget);
            dialog.show(getActivity().getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A stored height below 0.001 counts as unset. A detached fragment returns false, so
     * updateGoalPrompts then takes its height-known branch.
     */
    private boolean isHeightUnset() {
        return isAdded() && getActivity() != null && Double.compare(AppPreferences.getLastInputHeight(getActivity()), 0.001) < 0;
    }

    /**
     * Recomputes the prompts, BMI and labels from the records the chart already holds. Only after
     * that does it clear the rate cache and reload the chart and the calorie chart with the given
     * sessions.
     */
    public void refreshData(List<SessionStats> sessions) {
        updateGoalPrompts();
        refreshBmi();
        updateWeightViews(chartLayout.getUserWeights());
        RateHistory.cache.clear();
        chartLayout.setChartData(0);
        calorieChart.setData(sessions);
    }

    @Override
    public void bindViews() {

        this.bmiView = (BMIView) this.findView(R.id.bmi_view);
        this.heightPrompt = (TextView) this.findView(R.id.tv_goal_height);
        this.weightPrompt = (TextView) this.findView(R.id.tv_goal_weight);
        this.chartLayout = (WeightChartLayout) this.findView(R.id.fl_weight_trend);

        this.chartIcon = (ImageView) this.findView(R.id.iv_record_weight);
        this.calorieChart = (CalAnalysisChart) this.findView(R.id.calories_chart);
        this.goalText = (TextView) this.findView(R.id.tv_goal);
        this.emptyView = (TextView) this.findView(R.id.tv_record_weight);
        this.chartContainer = (ConstraintLayout) this.findView(R.id.cl_target);

        this.currentWeightText = (TextView) this.findView(R.id.tv_current_weight);

        this.monthlyChangeText = (TextView) this.findView(R.id.tv_week_diff);
        this.averageText = (TextView) this.findView(R.id.tv_weight_avg);

        this.unitText = (TextView) this.findView(R.id.tv_unit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight;
    }

    /**
     * The record icon and empty view open the dated entry dialog. Both goal prompts open the
     * weight/height dialog with focus target 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record_weight:
            case R.id.tv_record_weight:
                showWeightSetDialog();
                break;
            case R.id.tv_goal_weight:
            case R.id.tv_goal_height:
                showWeightInputDialog(1);
                break;
            default:
                break;
        }
    }

    /**
     * Intentionally empty; no dismissal handling is needed here.
     */
    @Override
    public void onDismissRequested() {
    }

    /**
     * Results of this dialog return through this fragment's listener methods. The dismiss listener
     * does nothing.
     */
    private void showWeightSetDialog() {
        WeightSetDialog dialog = new WeightSetDialog(getActivity(), this);
        dialog.setDismissListener(new WeightSetDialog.DismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        dialog.show();
    }

    /**
     * Toggles between the empty view and the chart group, then fills the labels. The current
     * weight is taken as the last element of the list and stays 0.0 when the list is empty.
     */
    private void updateWeightViews(List<? extends WeightRecord> records) {
        if (records == null || records.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.chartIcon.setVisibility(View.GONE);
            this.chartLayout.setVisibility(View.GONE);
            this.chartContainer.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.chartIcon.setVisibility(View.VISIBLE);
            this.chartLayout.setVisibility(View.VISIBLE);
            this.chartContainer.setVisibility(View.VISIBLE);
        }
        double currentWeight = 0.0;
        try {
            if (records.size() > 0) {
                currentWeight = records.get(records.size() - 1).weight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int unit = UserPrefs.getWeightUnit(getActivity());
        this.currentWeightText.setText(formatWeight(unit, currentWeight));
        this.monthlyChangeText.setText(monthlyChangeText(records));
        this.averageText.setText(averageWeightText(unit, records));
        // Unit value 0 means kilograms and any other value the second unit string, matching the
        // choice order in onDateConfirmed.
        String unitName = unit == 0 ? getString(R.string.kg) : getString(R.string.bj);
        this.unitText.setText(StringDecoder.decode("", "") + unitName + StringDecoder.decode("", ""));
    }

    /**
     * Uses Calendar fields 2, 5, 11, 12, 13 and 14 (MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE,
     * SECOND, MILLISECOND) to move to 1 January 00:00:00.000 of the current year. It then averages
     * only records from that moment on. Example: this year's 70 and 72 plus last year's 80 give
     * 71, which is then converted to the chosen unit.
     */
    private String averageWeightText(int unit, List<? extends WeightRecord> records) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2, 0);
        calendar.set(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long startOfYear = calendar.getTimeInMillis();
        double sum = 0.0;
        int count = 0;
        for (WeightRecord record : records) {
            if (record.timestamp >= startOfYear) {
                count++;
                sum += record.weight;
            }
        }
        if (count <= 0) {
            return StringDecoder.decode("", "");
        }
        return formatWeight(unit, sum / count);
    }

    /**
     * The cutoff is one month before now, truncated to the day; on 15 March that is the start of
     * 15 February. With two or more records in that window, the change is the newest minus the
     * oldest after sorting by timestamp. With exactly one, it is that record minus the record just
     * before it in the full list.
     */
    private String monthlyChangeText(List<? extends WeightRecord> records) {
        if (!isAdded() || records == null || records.size() <= 0) {
            return StringDecoder.decode("", "");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(2, -1);
        long oneMonthAgo = DateUtils.truncateToDayMillis(calendar.getTimeInMillis());
        List<WeightRecord> monthRecords = new ArrayList<>();
        for (WeightRecord record : records) {
            if (record.timestamp >= oneMonthAgo) {
                monthRecords.add(record);
            }
        }
        if (monthRecords.size() == 0) {
            return StringDecoder.decode("", "");
        }
        WeightRecord firstRecord = null;
        WeightRecord lastRecord = null;
        if (monthRecords.size() == 1) {
            // Only one record in the last month: compare it with the record before it
            WeightRecord target = monthRecords.get(0);
            if (records.size() > 1) {
                int previousIndex = 0;
                // Keeps the index before the last record whose timestamp matches the single
                // record.
                for (int i = 0; i < records.size(); i++) {
                    WeightRecord record2 = records.get(i);
                    if (target != null && record2 != null && target.timestamp == record2.timestamp) {
                        previousIndex = i - 1;
                    }
                }
                // An index of -1 means the single record is first in the list, so there is nothing
                // earlier to compare and the default text is returned.
                if (previousIndex != -1) {
                    firstRecord = records.get(previousIndex);
                    if (firstRecord != null) {
                        lastRecord = monthRecords.get(0);
                    }
                }
            }
        } else {
            Collections.sort(monthRecords, new WeightRecordComparator());
            firstRecord = monthRecords.get(0);
            lastRecord = monthRecords.get(monthRecords.size() - 1);
        }
        if (firstRecord == null || lastRecord == null) {
            return StringDecoder.decode("", "");
        }
        // The kilogram difference is converted to the user's unit before formatting.
        double change = NumberFormatter.convertWeight(lastRecord.weight - firstRecord.weight, UserPrefs.getWeightUnit(getActivity()));
        double value = 0.0;
        // The sign test uses the rounded value, so a change such as 0.04 that rounds to 0.0 at one
        // decimal gets no prefix.
        try {
            value = Double.parseDouble(NumberFormatter.formatDecimal(1, change));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = value > 0.0d ? StringDecoder.decode("", "") : "";
        String result2 = result + NumberFormatter.formatDecimal(1, change);
        return result2 != null ? result2.replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")) : result2;
    }

    /**
     * Returns an empty string when detached. Otherwise it converts the stored weight into the
     * given unit and formats it to one decimal.
     */
    private String formatWeight(int unit, double weight) {
        if (!isAdded()) {
            return "";
        }
        return NumberFormatter.formatDecimal(1, NumberFormatter.convertWeight(weight, unit));
    }

    /**
     * Orders records by ascending timestamp, so index 0 is the oldest after sorting. A null on
     * either side compares as equal.
     */
    class WeightRecordComparator implements Comparator<WeightRecord> {
        @Override
        public int compare(WeightRecord lhs, WeightRecord rhs) {
            if (lhs == null || rhs == null) {
                return 0;
            }
            return lhs.timestamp >= rhs.timestamp ? 1 : -1;
        }
    }

    /**
     * The chart listener reapplies updateWeightViews whenever the chart's records change, keeping
     * the summary labels in step with the chart. Click listeners for the goal prompts are attached
     * separately, in updateGoalPrompts.
     */
    @Override
    public void setupViews() {
        updateGoalPrompts();
        refreshBmi();
        this.goalText.setText(StringDecoder.decode("", "") + getString(R.string.BACK) + StringDecoder.decode("", ""));
        updateWeightViews(this.chartLayout.getUserWeights());
        this.chartLayout.setWeightChartDataChangeListener(new WeightChartLayout.WeightChartDataChangeListener() {
            @Override
            public void onUserWeightsChanged(List<? extends WeightRecord> data) {
                updateWeightViews(data);
            }
        });
        this.emptyView.setOnClickListener(this);
        this.chartIcon.setOnClickListener(this);
        // Both calls receive the hosting activity and run only while one is attached.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            TamperGuard.verify(activity);
            ActivityInit.init(activity);
        }

    }

    /**
     * With no height, the height prompt becomes INVISIBLE (keeping its layout space), the weight
     * prompt appears and the BMI gauge is hidden. Only the visible prompt gets the click listener.
     */
    private void updateGoalPrompts() {
        if (isHeightUnset()) {
            this.heightPrompt.setVisibility(View.INVISIBLE);
            this.weightPrompt.setVisibility(View.VISIBLE);
            this.bmiView.setVisibility(View.GONE);
            this.weightPrompt.setOnClickListener(this);
        } else {
            this.heightPrompt.setVisibility(View.VISIBLE);
            this.weightPrompt.setVisibility(View.GONE);
            this.bmiView.setVisibility(View.VISIBLE);
            this.heightPrompt.setOnClickListener(this);
        }
    }

    /**
     * 先选择体重单位, 再打开体重记录弹窗
     *
     * @param date 记录日期
     */
    @Override
    public void onDateConfirmed(final Date date) {
        // The choice order places the kilogram unit at 0 and the other unit at 1, so the chosen
        // index is stored directly as the unit value.
        String[] items = new String[]{getString(R.string.kg), getString(R.string.bj)};
        int unit = UserPrefs.getWeightUnit(getActivity());
        int checkedItem = unit == 0 ? 0 : 1;
        new ThemedAlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.logger_sel_unit))
                .setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any other index stores nothing, but the chooser is dismissed either way.
                        // The chart reload and status timestamp happen right after the entry
                        // dialog opens, before any weight is entered.
                        if (which == 0 || which == 1) {
                            UserPrefs.setWeightUnit(getContext(), which);
                            WeightSetDialog dialog1 = new WeightSetDialog(getContext(), WeightFragment.this);
                            dialog1.setDate(date);
                            dialog1.show();
                            chartLayout.setChartData(0);
                            UserPrefs.setLastUpdateUserStatusTime(getActivity(), System.currentTimeMillis());
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the unit and reloads the chart only while attached.
     */
    @Override
    public void setWeightUnit(int unit) {
        if (isAdded() && getActivity() != null) {
            UserPrefs.setWeightUnit(getActivity(), unit);
            this.chartLayout.setChartData(0);
        }
    }

    /**
     * Stores the argument as the weight unit through UserPrefs.setWeightUnit and reloads the
     * chart, without the attached check used in setWeightUnit.
     */
    @Override
    public void onUnitChanged(int heightUnit) {
        UserPrefs.setWeightUnit(getActivity(), heightUnit);
        this.chartLayout.setChartData(0);
    }

    /**
     * Height feeds the BMI, so the gauge is recomputed before the chart reloads.
     */
    @Override
    public void setHeightUnit(int unit) {
        if (isAdded() && getActivity() != null) {
            UserPrefs.setHeightUnit(getActivity(), unit);
            refreshBmi();
            this.chartLayout.setChartData(0);
        }
    }

    /**
     * 弹出框已完成, 更新体重
     *
     * @param record 需要被更新的WEIGHT
     */
    @Override
    public void onWeightSet(WeightRecord record) {
        // Converts the entered weight with UnitConverter.toKilograms before saving it through
        // RateHistory.saveEntryFromLast. Only a positive result replaces the last input weight.
        // The chart is reloaded at the start of the record's day rather than 0, and prompts and
        // BMI are refreshed while the fragment is still attached.
        if (isAdded()) {
            long recordDate = record.timestamp;
            double kgWeight = UnitConverter.toKilograms(record.weight);

            RateHistory.saveEntryFromLast(getActivity(), recordDate, kgWeight);
            if (Double.compare(kgWeight, 0.0d) > 0) {
                AppPreferences.putLastInputWeight(getActivity(), (float) kgWeight);
            }

            this.chartLayout.setChartData(DateUtils.startOfDayMillis(recordDate));
            if (isAdded()) {
                UserPrefs.setLastUpdateUserStatusTime(getActivity(), System.currentTimeMillis());
                updateGoalPrompts();
                refreshBmi();
            }
        }
    }

    /**
     * 弹出框被取消
     */
    @Override
    public void cancel() {
        // Reloads the chart with 0, as the other callbacks do, so it shows stored data again.
        this.chartLayout.setChartData(0);
    }

    /**
     * 弹出框已完成
     *
     * @param weight 体重
     * @param height 身高
     */
    @Override
    public void onConfirm(double weight, double height) {
        // Only positive values are stored, with weight written through AppPreferences and height
        // through UserPrefs. The BMI is drawn from the dialog values only when both were positive.
        // Today's entry is saved in every attached case, using the stored last weight and height.
        if (isAdded() && getActivity() != null) {
            boolean weightSet = false;
            boolean heightSet = false;

            if (Double.compare(weight, 0.0d) > 0) {
                AppPreferences.putLastInputWeight(getActivity(), (float) weight);
                weightSet = true;
            }
            if (Double.compare(height, 0.0d) > 0) {
                UserPrefs.setLastInputHeight(getActivity(), (float) height);
                heightSet = true;
            }
            if (weightSet && heightSet) {
                updateBmi(weight, height);
                updateGoalPrompts();
            }
            saveTodayEntry();
            if (this.chartLayout != null) {
                this.chartLayout.setChartData(0);
            }
        }
    }
}
