/*
 * Week chart variant that, after the base setup, labels the average with the min string and shows
 * a dash as the average value. It also fills in the current week range and year using
 * time.DateUtils. Like the calories variant, it keeps its own view cache because lookups start
 * inside the base constructor.
 */
package com.android.google.ui.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import time.DateUtils;

public final class WeekWorkoutChartLayout extends WeekChartLayout {
    /**
     * No initializer, so the map created on first use during the super constructor is kept
     * afterward.
     */
    public Map<Integer, View> viewCache6;

    public WeekWorkoutChartLayout(Context context) {
        super(context);
    }

    public WeekWorkoutChartLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeekWorkoutChartLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // com.android.google.ui.widget.chart.WeekChartLayout
    public View findCachedView(int id) {
        if (this.viewCache6 == null) {
            // the super constructor looks up views before this class's fields are set
            this.viewCache6 = new LinkedHashMap<>();
        }
        Map<Integer, View> map = this.viewCache6;
        View view = map.get(Integer.valueOf(id));
        // Views that are not found are not cached and are searched again next time.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override // com.android.google.ui.widget.chart.WeekChartLayout
    public void setupChart() {
        // Must stay first: base setup inflates the layout that holds the text views looked up
        // below.
        super.setupChart();
        ((TextView) findCachedView(R.id.tvAverageText)).setText(getContext().getString(R.string.average) + "(" + getContext().getString(R.string.min) + ")");
        ((TextView) findCachedView(R.id.tvAverageValue)).setText("-");
        // One timestamp feeds both the range and the year, so they describe the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        ((TextView) findCachedView(R.id.tvWeekRange)).setText(DateUtils.weekRangeText(currentTimeMillis));
        ((TextView) findCachedView(R.id.tvYear)).setText(String.valueOf(DateUtils.year(currentTimeMillis)));
    }
}
