/*
 * Daily calorie chart: for each day of the current week, it plots the stored workout calories plus
 * a caller-supplied walking calorie value, and labels both side captions with the calories string.
 * After the base constructor inflates the layout, initView may auto-fill it with seven zero
 * walking values and a zero target. updateCaloriesChart then either shows the chart's default
 * state with "0" captions, when nothing is stored or walked, or reads the week's per-day records
 * and passes the summed series to showChartValues.
 */
package com.android.google.ui.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import collections.CollectionUtils;

import com.cytevex.widget.workoutchart.WorkoutChartView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.DailyWorkoutInfo;

import store.WorkoutDataStore;

import time.DateUtils;

public final class DailyCaloriesChartLayout extends DailyChartLayout {

    public Map<Integer, View> viewCache2;

    public DailyCaloriesChartLayout(Context context) {
        super(context);
    }

    public DailyCaloriesChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyCaloriesChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View findCachedView(int i) {
        // Created on first use: the superclass constructor already looks views up through here.
        if (this.viewCache2 == null) {
            this.viewCache2 = new LinkedHashMap<>();
        }
        Map<Integer, View> cache = this.viewCache2;
        View result = cache.get(i);
        if (result == null) {
            result = this.findViewById(i);
            if (result != null) {
                cache.put(i, result);
            } else {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) this.findCachedView(R.id.tvMinRight)).setText(R.string.calories);
        ((TextView) this.findCachedView(R.id.tvMinLeft)).setText(R.string.calories);
        // autoFillData is read from XML attributes before initView runs, so an attribute set to
        // false leaves the chart unfilled until a caller invokes updateCaloriesChart.
        if (this.getAutoFillData()) {
            updateCaloriesChart$default(this, null, 0.0F, 3, null);
        }
    }

    /**
     * Replaces each parameter whose bit is set in mask with its default: bit 1 gives seven zero
     * walking values and bit 2 gives a zero target. initView passes 3, so both defaults apply.
     */
    public static void updateCaloriesChart$default(DailyCaloriesChartLayout layout, List<Float> stepCalVals, float targetCalories, int mask, Object handler) {
        if ((mask & 1) != 0) {
            stepCalVals = CollectionUtils.listOf(
                    Float.valueOf(0.0F),
                    Float.valueOf(0.0F),
                    Float.valueOf(0.0F),
                    Float.valueOf(0.0F),
                    Float.valueOf(0.0F),
                    Float.valueOf(0.0F),
                    Float.valueOf(0.0F));
        }

        if ((mask & 2) != 0) {
            targetCalories = 0.0F;
        }

        layout.updateCaloriesChart(stepCalVals, targetCalories);
    }

    public final void updateCaloriesChart(List<Float> stepCalVals, float targetCalories) {
        long now = System.currentTimeMillis();
        int todayPosition = DateUtils.dayOfWeek(now);
        float progress = getNewUserProgress(now);
        // The target is set before branching so the empty chart and the filled chart both carry
        // it.
        this.setTargetValue(targetCalories);
        // The empty state is chosen only when no workout is stored and the walking values do not
        // sum above zero, and the negated test also sends a NaN sum here. Example: count 0 and a
        // sum of 0.0 gives the default chart; count 0 with one day at 12.5 reads and combines the
        // week.
        if (WorkoutDataStore.getWorkoutCount() <= 0L && !(CollectionUtils.sum(stepCalVals) > 0.0F)) {
            ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setDefaultValues(progress, todayPosition, todayPosition);
            ((TextView) this.findCachedView(R.id.tvTodayValue)).setText("0");
            ((TextView) this.findCachedView(R.id.tvAverageValue)).setText("0");
        } else {
            List<DailyWorkoutInfo> list = WorkoutDataStore.getWeekDaysWorkoutsInfo(DateUtils.weekStartTime(now));
            this.combineCaloriesData(list, stepCalVals, todayPosition, progress);
        }
    }

    /**
     * Pairs records by position, so element i of the week list is added to walkingCalVals element
     * i. walkingCalVals needs at least as many entries as the week list, or get throws
     * IndexOutOfBoundsException; the result keeps the week list's order and size.
     */
    public final void combineCaloriesData(List<DailyWorkoutInfo> weekDaysWorkoutsInfo, List<Float> walkingCalVals, int todayPosition, float progress) {
        Iterable<DailyWorkoutInfo> list = (Iterable) weekDaysWorkoutsInfo;

        List<Float> finalCalVals = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        int i = 0;
        Iterator<DailyWorkoutInfo> iterator = list.iterator();

        while (iterator.hasNext()) {
            DailyWorkoutInfo item = iterator.next();
            int position = i;
            i++;
            // position can be negative only after the int counter has overflowed.
            if (position < 0) {
                CollectionUtils.throwIndexOverflow();
            }

            // The sum is taken in double and narrowed to float; for example, 120 workout calories
            // plus 35.5 walking gives 155.5.
            float calCount = (float) (item.getCalories() + walkingCalVals.get(position).doubleValue());
            finalCalVals.add(calCount);
        }

        this.showChartValues(finalCalVals, todayPosition, progress);
    }
}
