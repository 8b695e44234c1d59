/*
 * Weekly calorie chart with a tap-to-inspect breakdown: setCaloriesInfo turns a WeekInfo into
 * per-day workout, walking and total calorie lists, plots the totals, and shows the week's range,
 * year and average. The three lists are kept on the instance and start as seven zeros, and the
 * value-selected listener that setupChart registers reads them at tap time. A tap shows that day's
 * total, workout and walking calories in the bottom panel, which stays hidden when showBottomCal
 * is false or the totals sum to zero or less.
 */
package com.android.google.ui.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import collections.CollectionUtils;

import app.workout2.NumberFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.cytevex.widget.workoutchart.WorkoutChartView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.WeekInfo;

import time.DateUtils;

public final class WeekCaloriesChartLayout extends WeekChartLayout {

    /**
     * Gates both the panel's initial visibility in setupChart and whether a tap shows it.
     */
    private boolean showBottomCal = true;

    /**
     * These are parallel per-day lists with index 0 as day 1. The listener reads all three at the
     * same index, so each must reach the highest day that can be tapped.
     */
    private List<Float> workoutCalVals;
    private List<Float> walkingCalVals;
    private List<Float> totalCalVals;

    public Map<Integer, View> viewCache4;

    public WeekCaloriesChartLayout(Context context) {
        super(context);

        // With seven zeros in each list, a tap before setCaloriesInfo finds a total sum of 0 and
        // hides the panel instead of failing.
        this.workoutCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);

        this.walkingCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);

        this.totalCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);
    }

    public WeekCaloriesChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.workoutCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);

        this.walkingCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);

        this.totalCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);
    }

    public WeekCaloriesChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.workoutCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);

        this.walkingCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);

        this.totalCalVals = CollectionUtils.listOf(
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F);
    }

    @Override
    public View findCachedView(int i) {
        // Created on first use: the superclass constructor already looks views up through here.
        if (this.viewCache4 == null) {
            this.viewCache4 = new LinkedHashMap<>();
        }
        Map<Integer, View> cache = this.viewCache4;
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
    public void setupChart() {
        super.setupChart();
        ((TextView) this.findCachedView(R.id.tvAverageText)).setText(
                this.getContext().getString(R.string.average) + "(" + this.getContext().getString(R.string.calories) + ")");
        ((TextView) this.findCachedView(R.id.tvAverageValue)).setText("-");
        // The current week's range and year are shown until setCaloriesInfo replaces them with the
        // displayed week's.
        long now = System.currentTimeMillis();
        ((TextView) this.findCachedView(R.id.tvWeekRange)).setText(DateUtils.weekRangeText(now));
        ((TextView) this.findCachedView(R.id.tvYear)).setText(String.valueOf(DateUtils.year(now)));
        ((ConstraintLayout) this.findCachedView(R.id.layoutBottomCal)).setVisibility(this.showBottomCal ? VISIBLE : GONE);
        ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setOnValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
            }

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // A null entry leaves the panel as it was.
                if (entry == null) {
                    return;
                }
                WeekCaloriesChartLayout layout = WeekCaloriesChartLayout.this;
                // The panel is shown only when it is enabled and the totals are non-empty and sum
                // above zero; otherwise it falls through and is hidden.
                if (layout.showBottomCal
                        && !layout.totalCalVals.isEmpty()
                        && !(CollectionUtils.sum(layout.totalCalVals) <= 0.0F)) {
                    ((ConstraintLayout) layout.findCachedView(R.id.layoutBottomCal)).setVisibility(VISIBLE);
                    String caloriesUnit = layout.getContext().getString(R.string.calories);

                    // Entry X is a one-based day, so X = 3.0 reads index 2, and the same index is
                    // used for all three lists.
                    float totalValue = layout.totalCalVals.get((int) entry.getX() - 1);
                    // Same rule as the daily captions, with the unit appended: 0.6 becomes "<1"
                    // followed by a space and the calories string.
                    String totalText = totalValue == 0.0F ? "0"
                            : totalValue < 1.0F ? "<1" : NumberFormatter.format(0, totalValue);
                    ((TextView) layout.findCachedView(R.id.tvInTotalCal)).setText(totalText + " " + caloriesUnit);

                    float workoutValue = layout.workoutCalVals.get((int) entry.getX() - 1);
                    String workoutText = workoutValue == 0.0F ? "0"
                            : workoutValue < 1.0F ? "<1" : NumberFormatter.format(0, workoutValue);
                    ((TextView) layout.findCachedView(R.id.tvWorkoutCal)).setText(workoutText + " " + caloriesUnit);

                    float walkingValue = layout.walkingCalVals.get((int) entry.getX() - 1);
                    String walkingText = walkingValue == 0.0F ? "0"
                            : walkingValue < 1.0F ? "<1" : NumberFormatter.format(0, walkingValue);
                    ((TextView) layout.findCachedView(R.id.tvWalkingCal)).setText(walkingText + " " + caloriesUnit);
                    return;
                }
                ((ConstraintLayout) layout.findCachedView(R.id.layoutBottomCal)).setVisibility(GONE);
            }
        });
    }

    /**
     * Shows the week: each day's workout calories plus its walking calories. The current week
     * ends today; a past week is shown whole, with its tallest day highlighted.
     */
    public final void setCaloriesInfo(WeekInfo weekInfo) {
        List<Float> workoutVals = new ArrayList<>();
        List<Float> totalVals = new ArrayList<>();
        // walkingCalories needs at least as many entries as daysInfo; for example, 200 workout
        // plus 50 walking stores 200 and 250 for that day.
        for (int i = 0; i < weekInfo.getDaysInfo().size(); i++) {
            float workout = (float) weekInfo.getDaysInfo().get(i).getCalories();
            workoutVals.add(workout);
            totalVals.add(workout + weekInfo.getWalkingCalories().get(i));
        }
        // Replacing the lists means later taps read this week's values.
        this.workoutCalVals = workoutVals;
        this.walkingCalVals = weekInfo.getWalkingCalories();
        this.totalCalVals = totalVals;
        long weekStart = weekInfo.getWeekStartTime();
        ((TextView) this.findCachedView(R.id.tvWeekRange)).setText(DateUtils.weekRangeText(weekStart));
        ((TextView) this.findCachedView(R.id.tvYear)).setText(String.valueOf(DateUtils.year(weekStart)));
        long now = System.currentTimeMillis();
        // A week counts as current only when its start time equals exactly the start of the week
        // containing now.
        boolean thisWeek = DateUtils.weekStartTime(now) == weekStart;
        int today = thisWeek ? DateUtils.dayOfWeek(now) : -1;
        WorkoutChartView chart = (WorkoutChartView) this.findCachedView(R.id.workoutChartView);
        // The current week on day 4 calls setValues(totals, 4, ratio, 4), and a past week calls
        // setValues(totals, -1, ratio, 7). Unlike showChartValues, no today caption is written
        // here.
        chart.setValues(totalVals, today, getNewUserRatio(weekStart), thisWeek ? today : 7);
        // The average is read after setValues and uses the same "0", "<1" or formatted rule.
        float average = chart.getAverageValue();
        ((TextView) this.findCachedView(R.id.tvAverageValue)).setText(average == 0.0F ? "0"
                : average < 1.0F ? "<1" : NumberFormatter.format(0, average));
    }
}
