/*
 * Hosts a weekly seven-bar MPAndroidChart BarChart inflated from a layout, and sets up its axes,
 * custom renderer, optional marker and dashed average line. setValues turns seven values into bars
 * at x 1 to 7, sums them and finds the tallest, then applyValues sets the day indices, rebuilds
 * the chart data through setChartData and redraws the average line. setChartData always pairs the
 * data bars with a background set of seven bars at targetValue, placed first so the data bars sit
 * at index 1. Until data arrives, initChart shows seven zero bars with today marked. Colors and
 * flags are kept in fields and reach the chart only when setChartData or initChart next runs.
 */
package com.cytevex.widget.workoutchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import barchart.WorkoutBarChartRenderer;
import barchart.WorkoutBarDataSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import app.workout2.ScreenUtils;
import time.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WorkoutChartView extends FrameLayout {
    private boolean showShadow;
    private boolean showMarker;
    private float averageValue;
    /**
     * Week total stored by applyValues; setChartData attaches the marker only while it is above
     * zero.
     */
    private float totalValue;
    private OnChartValueSelectedListener onValueSelectedListener;
    /**
     * Height of the seven background bars built in setChartData; it is not the today index that
     * setValues passes on to applyValues.
     */
    private float targetValue;

    /**
     * Lookup cache for _$_findCachedViewById, created on first use.
     */
    private HashMap _$_findViewCache;

    /**
     * Field initializers run after super() and before readAttributes, so XML attributes override
     * those defaults; when autoInflate is false the caller must call initChart before setting
     * data.
     */
    public WorkoutChartView(Context content, AttributeSet attributeSet, int defStyleAttr) {
        super(content, attributeSet, defStyleAttr);
        readAttributes(attributeSet);
        if (autoInflate) {
            initChart();
        }
    }

    public WorkoutChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
        if (autoInflate) {
            initChart();
        }
    }

    /**
     * No attributes are read here, so this constructor always inflates with the field defaults.
     */
    public WorkoutChartView(Context context) {
        super(context);
        initChart();
    }

    /**
     * These reach the data sets only when setChartData, applyValues or setDefaultValues next runs,
     * so changing one through its setter does not repaint the chart.
     */
    private int emptyColor = Color.parseColor("#88FFD4B3");
    private int highLightColor = Color.parseColor("#FF7000");
    private int dataColor = Color.parseColor("#FFA000");
    private int shadowColor = Color.parseColor("#EEEEEE");
    private int triangleColor = Color.parseColor("#FF7000");
    private int shadowHighLightColor = Color.parseColor("#EEEEEE");
    private boolean markerSupportDecimal;
    private boolean highLightTodayOnly = true;
    private boolean showBottomIndicator = true;
    private boolean autoInflate = true;


    private final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.WorkoutChartView);
        // Only attributes present in the XML or style are visited, so an unset attribute keeps its
        // field initializer rather than the fallback given to getColor or getBoolean.
        int count = a.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.WorkoutChartView_showShadow) {
                showShadow = a.getBoolean(attr, false);
            } else if (attr == R.styleable.WorkoutChartView_emptyColor) {
                emptyColor = a.getColor(attr, Color.parseColor("#FFD4B3"));
            } else if (attr == R.styleable.WorkoutChartView_highLightColor) {
                highLightColor = a.getColor(attr, Color.parseColor("#FF7000"));
            } else if (attr == R.styleable.WorkoutChartView_dataColor) {
                dataColor = a.getColor(attr, Color.parseColor("#FFA000"));
            } else if (attr == R.styleable.WorkoutChartView_shadowColor) {
                shadowColor = a.getColor(attr, Color.parseColor("#EEEEEE"));
            } else if (attr == R.styleable.WorkoutChartView_showMarker) {
                showMarker = a.getBoolean(attr, false);
            } else if (attr == R.styleable.WorkoutChartView_autoInflate) {
                autoInflate = a.getBoolean(attr, true);
            } else if (attr == R.styleable.WorkoutChartView_showBottomIndicator) {
                showBottomIndicator = a.getBoolean(attr, true);
            }
        }
        // The TypedArray is given back here and must not be read after this call.
        a.recycle();
    }

    /**
     * Bits in flags reset arguments before setValues runs: bit 2 sets the today index to -1, bit 4
     * sets first to 1, bit 8 sets last to 7. For example, flags 14 calls setValues(list, -1, 1,
     * 7).
     */
    public static void setYValuesDefaults(WorkoutChartView workoutChartView, List list, float target, float first, float last, int flags, Object object) {
        if ((flags & 2) != 0)
            target = -1.0f;
        if ((flags & 4) != 0)
            first = 1.0f;
        if ((flags & 8) != 0)
            last = 7.0f;
        workoutChartView.setValues(list, target, first, last);
    }

    private final void setChartData(final WorkoutBarDataSet topLine) {
        float topOffset = 0.0F;
        // The marker is attached only when it is enabled and the week total is positive, and 35
        // units of top offset are kept free for it.
        if (showMarker && totalValue > 0) {
            WorkoutMarkerView mMarkerView = new WorkoutMarkerView(getContext());
            mMarkerView.setChartView((BarChart) _$_findCachedViewById(R.id.mBarChart));
            ((BarChart) _$_findCachedViewById(R.id.mBarChart)).setMarker(mMarkerView);
            topOffset = 35.0F;
        }

        topLine.prepare();
        ((BarChart) _$_findCachedViewById(R.id.mBarChart)).setExtraOffsets(0.0F, topOffset, 0.0F, 45.0F);
        topLine.setDrawIcons(false);
        topLine.setDrawValues(true);
        topLine.setColor(dataColor);
        topLine.setHighLightColor(highLightColor);
        topLine.setBarShadowColor(shadowColor);
        topLine.setEmptyColor(emptyColor);
        topLine.setTriangleColor(triangleColor);
        topLine.setHighLightTodayOnly(highLightTodayOnly);
        topLine.setSupportDecimal(markerSupportDecimal);
        // Values drawn above the bars go through AxisLabelFormatter, so each one is shown as
        // DayLabels.getLabel of its int-truncated value.
        topLine.setValueFormatter(new AxisLabelFormatter());
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // Background bars at the target height, drawn behind the data bars
        ArrayList<BarEntry> values = new ArrayList<>();
        // One background bar at each x from 1 to 7, matching the data bars, all at targetValue (0
        // unless setTargetValue was called).
        for (int barIndex = 1; barIndex <= 7; ++barIndex) {
            float barValue = targetValue;
            BarEntry entry = new BarEntry((float) barIndex, barValue);
            values.add(entry);
        }
        WorkoutBarDataSet bottomBarDataSet = new WorkoutBarDataSet(values, "", true);
        bottomBarDataSet.setColor(shadowColor);
        bottomBarDataSet.setHighLightColor(shadowHighLightColor);
        bottomBarDataSet.setDrawValues(false);
        bottomBarDataSet.setBarShadowColor(shadowColor);
        bottomBarDataSet.setEmptyColor(emptyColor);
        // The background set goes in first so it is index 0 and the data set is index 1;
        // WorkoutMarkerView and the highlightValue calls depend on these indices.
        dataSets.add(bottomBarDataSet);
        dataSets.add(topLine);
        BarData barData = new BarData(dataSets);
        // Each bar takes a quarter of the 1.0 spacing between day positions.
        barData.setBarWidth(0.25f);
        barData.setHighlightEnabled(false);
        BarChart ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
        ivBarChart.setData(barData);
    }

    public final void initChart() {
        // Inflation has to come before any mBarChart lookup, because every later line here reads
        // the chart through _$_findCachedViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_workout_chart_view, this);
        ((BarChart) _$_findCachedViewById(R.id.mBarChart)).setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e != null) {
                    e.toString();
                }
                // Selections are forwarded to the listener set by setOnValueSelectedListener, if
                // there is one.
                if (getOnValueSelectedListener() != null) {
                    getOnValueSelectedListener().onValueSelected(e, h);
                }

            }

            @Override
            public void onNothingSelected() {
            }
        });
        BarChart ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
        ivBarChart.setPinchZoom(false);
        ivBarChart.setScaleEnabled(false);
        ivBarChart.setDescription(null);
        ComponentBase l = ivBarChart.getLegend();
        l.setEnabled(false);
        Context context = this.getContext();
        BarChart ivBarChart1 = (BarChart) _$_findCachedViewById(R.id.mBarChart);
        ChartAnimator animator = ivBarChart1.getAnimator();
        ViewPortHandler viewPortHandler = ivBarChart1.getViewPortHandler();
        // WorkoutBarChartRenderer replaces the default renderer and receives this chart's animator
        // and viewport.
        WorkoutBarChartRenderer renderer = new WorkoutBarChartRenderer(context, ivBarChart1, animator, viewPortHandler);
        ivBarChart1.setRenderer(renderer);
        ivBarChart1.setDrawValueAboveBar(true);
        // showShadow is read only here, so setShowShadow after construction changes nothing until
        // initChart runs again.
        ivBarChart1.setDrawBarShadow(showShadow);
        ivBarChart1.setHighlightPerDragEnabled(false);
        ((BarChart)_$_findCachedViewById(R.id.mBarChart)).setVisibleXRangeMaximum(7f);
        XAxis xAxis = ivBarChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(Color.parseColor("#ff000000"));
        xAxis.setAxisLineWidth(1.0F);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        YAxis yAxis = ivBarChart1.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.enableGridDashedLine(20.0F, 20.0F, 0.0F);
        yAxis.setGridLineWidth(1.2F);
        yAxis.setDrawLabels(false);
        yAxis.setLabelCount(5, false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The left axis starts at zero; its top comes from setDefaultValues (fixed at 1) or from
        // the data after applyValues resets it.
        yAxis.setAxisMinimum(0.0F);
        ComponentBase axisRight = ivBarChart1.getAxisRight();
        axisRight.setEnabled(false);
        xAxis.setTypeface(Typeface.create("sans-serif", 0));
        // Today's day of week serves as first, last and today, so the placeholder week spans just
        // the current day.
        int today = DateUtils.dayOfWeek(System.currentTimeMillis());
        setDefaultValues((float) today, (float) today, today);
    }

    /**
     * Needs yVals to hold at least seven Numbers; only indices 0 to 6 are read. Example:
     * [0,3,5,5,2,0,0] gives a total of 15 and a maxIndex of 3.
     */
    public final void setValues(List<Float> yVals, float totalValue, float first, float last) {
        float maxValue = 0.0F;
        float totalWeek = 0.0F;
        float maxIndex = 0.0F;
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 1; i <= 7; ++i) {
            float barValue = ((Number) yVals.get(i - 1)).floatValue();
            totalWeek += barValue;
            float weekNumber = (float) i;
            BarEntry barEntry = new BarEntry(weekNumber, barValue);
            values.add(barEntry);
            // The strict comparison keeps the first of several equal maxima, and when no value is
            // above zero maxIndex stays 0.
            if (barValue > maxValue) {
                maxValue = barValue;
                maxIndex = weekNumber;
            }
        }
        // The week sum becomes applyValues' totalValue, and this method's second argument becomes
        // its targetValue, which is used as the today index.
        this.applyValues(values, totalWeek, totalValue, maxIndex, first, last);

    }

    /**
     * Rebuilds the chart from prepared entries; max is the x of the bar to highlight when
     * targetValue is not positive, and first and last bound the days used for the average.
     */
    public final void applyValues(List<? extends BarEntry> values, float totalValue, float targetValue, float max, float first, float last) {
        this.totalValue = totalValue;
        final WorkoutBarDataSet dataSet = new WorkoutBarDataSet((List) values, "");
        // A negative today index, such as -1 from setYValuesDefaults, hides both the bottom and
        // the today indicators.
        if (targetValue >= 0.0F) {
            dataSet.setShowBottomIndicator(showBottomIndicator);
        } else {
            dataSet.setShowBottomIndicator(false);
            dataSet.setShowTodayIndicator(false);
        }
        dataSet.setFirstDayIndex(first);
        dataSet.setLastDayIndex(last);
        dataSet.setTodayIndex(targetValue);
        BarChart ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
        // Clears the fixed maximum of 1 set by setDefaultValues so the axis scales to the new
        // data.
        ivBarChart.getAxisLeft().resetAxisMaximum();
        setChartData(dataSet);
        // The average is spread over the inclusive day range: a total of 15 with first 1 and last
        // 7 gives 15 / 7, about 2.14. A zero total or a reversed range removes the line.
        if (totalValue > 0.0F && last >= first) {
            setCharAverageLine(totalValue / (last - first + 1));
        } else {
            setCharAverageLine(0.0F);
        }

        ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
        // A positive today index highlights that day in the data set (index 1); otherwise the
        // tallest bar is highlighted, so 0 and -1 both fall back to max.
        if (targetValue > 0.0F) {
            ivBarChart.highlightValue(targetValue, 1);
        } else {
            ivBarChart.highlightValue(max, 1);
        }
    }

    /**
     * Builds a placeholder week of seven zero bars at x 1 to 7 and marks first, last and today on
     * it.
     */
    public final void setDefaultValues(float first, float last, int today) {
        ArrayList<BarEntry> values = new ArrayList<>();
        int todayFloat = 1;
        int dayCount = 7;

        while (true) {
            float weekNumber;
            weekNumber = todayFloat;
            float emptyValue = 0.0F;
            BarEntry barEntry = new BarEntry(weekNumber, emptyValue);
            values.add(barEntry);
            // The data set is built and applied only after the seventh entry, and then the method
            // returns.
            if (todayFloat == dayCount) {
                WorkoutBarDataSet dataSet = new WorkoutBarDataSet(values, "");
                dataSet.setShowBottomIndicator(showBottomIndicator);
                dataSet.setFirstDayIndex(first);
                dataSet.setLastDayIndex(last);
                dataSet.setTodayIndex((float) today);
                BarChart ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
                // With every bar at zero, a fixed maximum of 1 gives the axis a non-empty range.
                ivBarChart.getAxisLeft().setAxisMaximum(1.0F);
                setChartData(dataSet);
                setCharAverageLine(0.0F);
                ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
                // Index 0 is the background set, because setChartData adds it ahead of the data
                // bars.
                ivBarChart.highlightValue((float) today, 0);
                return;
            }

            ++todayFloat;
        }
    }

    public final boolean getAutoInflate() {
        return autoInflate;
    }

    public final float getAverageValue() {
        return averageValue;
    }

    public final int getDataColor() {
        return dataColor;
    }

    public final int getEmptyColor() {
        return emptyColor;
    }

    public final int getHighLightColor() {
        return highLightColor;
    }

    public final OnChartValueSelectedListener getOnValueSelectedListener() {
        return onValueSelectedListener;
    }

    public final int getShadowColor() {
        return shadowColor;
    }

    public final boolean getShowBottomIndicator() {
        return showBottomIndicator;
    }

    public final boolean getShowMarker() {
        return showMarker;
    }

    public final boolean getShowShadow() {
        return showShadow;
    }

    /**
     * Returns the background bar height, not the today index given to applyValues.
     */
    public final float getTargetValue() {
        return targetValue;
    }

    public final float getTotalValue() {
        return totalValue;
    }

    public final void setAutoInflate(boolean autoInflate) {
        this.autoInflate = autoInflate;
    }

    /**
     * Only stores the value; setCharAverageLine is what draws the line.
     */
    public final void setAverageValue(float averageValue) {
        this.averageValue = averageValue;
    }

    /**
     * Stores the average and replaces the left axis limit line with a dashed line at that height;
     * a value of 0 leaves no line at all.
     */
    public final void setCharAverageLine(float averageValue) {
        this.averageValue = averageValue;
        BarChart ivBarChart = (BarChart) _$_findCachedViewById(R.id.mBarChart);
        // Earlier lines are removed first, so there is never more than one average line.
        ivBarChart.getAxisLeft().removeAllLimitLines();
        if (averageValue == 0.0F) {
            return;
        }
        ivBarChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        LimitLine average = new LimitLine(averageValue);
        average.disableDashedLine();
        average.setLineColor(ContextCompat.getColor(getContext(), R.color.daily_chart_average_line_color));
        average.setLineWidth(0.5F);
        Context context = getContext();
        // The dash and the gap are each 5dp, converted to pixels for the current screen.
        float dashLength = ScreenUtils.dpToPx(context, 5F);
        Context spaceContext = getContext();
        float dashSpace = ScreenUtils.dpToPx(spaceContext, 5F);
        average.enableDashedLine(dashLength, dashSpace, 0.0f);

        ivBarChart.getAxisLeft().addLimitLine(average);
    }

    public final void setDataColor(int dataColor) {
        this.dataColor = dataColor;
    }

    public final void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public final void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public final void setOnValueSelectedListener(OnChartValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
    }

    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public final void setTriangleColor(int triangleColor) {
        this.triangleColor = triangleColor;
    }

    public final void setShadowHighLightColor(int shadowHighLightColor) {
        this.shadowHighLightColor = shadowHighLightColor;
    }

    public final void setMarkerSupportDecimal(boolean markerSupportDecimal) {
        this.markerSupportDecimal = markerSupportDecimal;
    }

    public final void setHighLightTodayOnly(boolean highLightTodayOnly) {
        this.highLightTodayOnly = highLightTodayOnly;
    }

    public final void setShowBottomIndicator(boolean showBottomIndicator) {
        this.showBottomIndicator = showBottomIndicator;
    }

    public final void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
    }

    /**
     * Takes effect only when initChart next runs.
     */
    public final void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    /**
     * Used at the next setChartData call as the height of every background bar.
     */
    public final void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public final void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
    }

    /**
     * Looks each id up once and caches the view; a null result comes back from the cache as null,
     * so the lookup is retried next time.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
