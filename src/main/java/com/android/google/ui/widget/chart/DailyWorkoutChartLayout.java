/*
 * Daily workout-time chart: it shows the stored workout time for each day of the current week,
 * converted to minutes. initView may auto-fill it with a zero target. updateWorkoutChart shows the
 * chart's default state with "0" captions when no workout is stored, and otherwise reads the
 * week's per-day records from the week start and hands their minute values to showChartValues.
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

public final class DailyWorkoutChartLayout extends DailyChartLayout {

    public Map<Integer, View> viewCache3;

    public DailyWorkoutChartLayout(Context context) {
        super(context);
    }

    public DailyWorkoutChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyWorkoutChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View findCachedView(int i) {
        // Created on first use: the superclass constructor already looks views up through here.
        if (this.viewCache3 == null) {
            this.viewCache3 = new LinkedHashMap<>();
        }
        Map<Integer, View> cache = this.viewCache3;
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
        // autoFillData comes from XML attributes read before initView, so setting it to false
        // defers filling to an explicit updateWorkoutChart call.
        if (this.getAutoFillData()) {
            updateWorkoutChart$default(this, 0.0F, 1, null);
        }
    }

    /**
     * Bit 1 of mask replaces targetValue with zero; initView passes 1, so the chart starts with a
     * zero target.
     */
    public static void updateWorkoutChart$default(DailyWorkoutChartLayout layout, float targetValue, int mask, Object handler) {
        if ((mask & 1) != 0) {
            targetValue = 0.0F;
        }
        layout.updateWorkoutChart(targetValue);
    }

    public final void updateWorkoutChart(float targetValue) {
        long now = System.currentTimeMillis();
        int todayPosition = DateUtils.dayOfWeek(now);
        float progress = getNewUserProgress(now);
        this.setTargetValue(targetValue);
        // Only the stored workout count chooses the branch; unlike the calorie chart, there are no
        // extra per-day values to check.
        if (WorkoutDataStore.getWorkoutCount() > 0L) {
            List<DailyWorkoutInfo> list = WorkoutDataStore.getWeekDaysWorkoutsInfo(DateUtils.weekStartTime(now));
            this.collectWorkoutData(list, todayPosition, progress);
        } else {
            ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setDefaultValues(progress, todayPosition, todayPosition);
            ((TextView) this.findCachedView(R.id.tvTodayValue)).setText("0");
            ((TextView) this.findCachedView(R.id.tvAverageValue)).setText("0");
        }
    }

    public final void collectWorkoutData(List<DailyWorkoutInfo> weekWorkoutsInfo, int todayPosition, float newUserProgress) {
        Iterable<DailyWorkoutInfo> list = (Iterable) weekWorkoutsInfo;

        DailyWorkoutInfo it;
        // There is one value per record in the list's order, so index i is day i + 1, matching the
        // todayPosition - 1 lookup in showChartValues.
        List<Float> finalList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<DailyWorkoutInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            it = iterator.next();
            finalList.add(DateUtils.toMinutes(it.getWorkoutTime()));
        }

        this.showChartValues(finalList, todayPosition, newUserProgress);
    }
}
