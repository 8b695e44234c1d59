/*
 * Hosts a week chart view inflated from a layout resource and configures it from colors and flags
 * that come from field defaults, optional XML attributes or setters. Each constructor creates the
 * view cache, reads attributes when given, then calls setupChart. setupChart inflates
 * getChartLayoutRes into this layout, pushes the colors and display flags to the WorkoutChartView,
 * calls initChart and seeds default values for today. Subclasses override findCachedView and
 * setupChart, and both run from these constructors before subclass fields are initialized. Apart
 * from setTargetValue, the setters only update fields and do not reach a chart that is already set
 * up.
 */
package com.android.google.ui.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaldadex.workout.commonutils.framework.CommonSp;

import com.cytevex.widget.workoutchart.WorkoutChartView;

import java.util.LinkedHashMap;
import java.util.Map;

import time.DateUtils;

public class WeekChartLayout extends RelativeLayout {
    /**
     * Assigned in each constructor before setupChart runs, because setupChart looks views up
     * through findCachedView.
     */
    public Map<Integer, View> viewCache;
    /**
     * These initializers are the defaults whenever no XML attribute overrides them; the
     * one-argument constructor never reads attributes, so it always uses them.
     */
    private boolean autoFillData = true;
    private boolean showShadow;
    private boolean showMarker = true;

    /**
     * In #AARRGGBB form, so its alpha is 0x88, unlike the opaque fallback passed in
     * applyAttributes.
     */
    private int emptyColor = Color.parseColor("#88FFD4B3");

    private int highLightColor = Color.parseColor("#FF7000");

    private int triangleColor = Color.parseColor("#FF7000");

    private int dataColor = Color.parseColor("#FFA000");

    private int shadowColor = Color.parseColor("#EEEEEE");

    private int shadowHighLightColor = Color.parseColor("#EEEEEE");
    private boolean showBottomIndicator = true;
    private boolean supportDecimal;
    private boolean markerSupportDecimal;
    private boolean highLightTodayOnly = true;
    /**
     * Starts at 0 and reaches the chart only through setTargetValue.
     */
    private float targetValue;

    /**
     * Skips applyAttributes, so the field initializers stand.
     */
    public WeekChartLayout(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        setupChart();
    }

    /**
     * Walks only the attributes present in the XML, via getIndexCount and getIndex, so an absent
     * attribute keeps its field initializer value rather than the fallback passed here.
     */
    private final void applyAttributes(AttributeSet attributeSet) {
        // Null when built without XML; nothing is read.
        if (attributeSet == null) {
            return;
        }
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.WeekChartLayout);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.WeekChartLayout_autoFillData) {
                this.autoFillData = obtainStyledAttributes.getBoolean(index, false);
            } else if (index == R.styleable.WeekChartLayout_showShadow) {
                this.showShadow = obtainStyledAttributes.getBoolean(index, false);
            } else if (index == R.styleable.WeekChartLayout_showMarker) {
                this.showMarker = obtainStyledAttributes.getBoolean(index, true);
            } else if (index == R.styleable.WeekChartLayout_emptyColor) {
                this.emptyColor = obtainStyledAttributes.getColor(index, Color.parseColor("#FFD4B3"));
            } else if (index == R.styleable.WeekChartLayout_highLightColor) {
                this.highLightColor = obtainStyledAttributes.getColor(index, Color.parseColor("#FF7000"));
            } else if (index == R.styleable.WeekChartLayout_triangleColor) {
                // Falls back to whatever highLightColor holds at this point, which depends on
                // whether the highLightColor index was visited earlier in the loop.
                this.triangleColor = obtainStyledAttributes.getColor(index, this.highLightColor);
            } else if (index == R.styleable.WeekChartLayout_dataColor) {
                this.dataColor = obtainStyledAttributes.getColor(index, Color.parseColor("#FFA000"));
            } else if (index == R.styleable.WeekChartLayout_shadowColor) {
                this.shadowColor = obtainStyledAttributes.getColor(index, Color.parseColor("#EEEEEE"));
            } else if (index == R.styleable.WeekChartLayout_shadowHighLightColor) {
                this.shadowHighLightColor = obtainStyledAttributes.getColor(index, Color.parseColor("#EEEEEE"));
            } else if (index == R.styleable.WeekChartLayout_showBottomIndicator) {
                this.showBottomIndicator = obtainStyledAttributes.getBoolean(index, true);
            } else if (index == R.styleable.WeekChartLayout_supportDecimal) {
                this.supportDecimal = obtainStyledAttributes.getBoolean(index, false);
            } else if (index == R.styleable.WeekChartLayout_markerSupportDecimal) {
                this.markerSupportDecimal = obtainStyledAttributes.getBoolean(index, false);
            } else if (index == R.styleable.WeekChartLayout_highLightTodayOnly) {
                this.highLightTodayOnly = obtainStyledAttributes.getBoolean(index, true);
            }
        }
        // A TypedArray must be recycled once read so the framework can reuse it.
        obtainStyledAttributes.recycle();
    }

    /**
     * Caches each found view by id; a lookup that finds nothing is not cached, so it repeats
     * findViewById next time. Subclasses replace this with a version that keeps its own map.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public final boolean getAutoFillData() {
        return this.autoFillData;
    }

    /**
     * Overridable; setupChart inflates whatever this returns during construction, so an override
     * must not depend on subclass fields.
     */
    public int getChartLayoutRes() {
        return R.layout.layout_week_chart;
    }

    public final int getDataColor() {
        return this.dataColor;
    }

    public final int getEmptyColor() {
        return this.emptyColor;
    }

    public final int getHighLightColor() {
        return this.highLightColor;
    }

    public final boolean getHighLightTodayOnly() {
        return this.highLightTodayOnly;
    }

    /**
     * Returns DateUtils.dayOfWeek of the stored new-user time, as a float, when that time lies in
     * the week containing time, else 1.0f. For example, a stored time in this week on a day
     * reported as 3 gives 3.0f, while a missing time or one in another week gives 1.0f.
     */
    public float getNewUserRatio(long time) {
        long updateTime = CommonSp.INSTANCE.getUpdateTime(R.string.key_is_new_user);
        // A value of zero or below counts as no stored time.
        if (updateTime > 0) {
            long weekStart = DateUtils.weekStartTime(time);
            long weekEnd = DateUtils.weekEndTime(time);
            // the user was registered during the given week
            if (weekStart <= updateTime && updateTime <= weekEnd) {
                return DateUtils.dayOfWeek(updateTime);
            }
        }
        return 1.0f;
    }

    public final boolean getMarkerSupportDecimal() {
        return this.markerSupportDecimal;
    }

    public final int getShadowColor() {
        return this.shadowColor;
    }

    public final int getShadowHighLightColor() {
        return this.shadowHighLightColor;
    }

    public final boolean getShowBottomIndicator() {
        return this.showBottomIndicator;
    }

    public final boolean getShowMarker() {
        return this.showMarker;
    }

    public final boolean getShowShadow() {
        return this.showShadow;
    }

    public final boolean getSupportDecimal() {
        return this.supportDecimal;
    }

    public final float getTargetValue() {
        return this.targetValue;
    }

    public final int getTriangleColor() {
        return this.triangleColor;
    }

    public final void setAutoFillData(boolean autoFillData) {
        this.autoFillData = autoFillData;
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

    public final void setHighLightTodayOnly(boolean highLightTodayOnly) {
        this.highLightTodayOnly = highLightTodayOnly;
    }

    public final void setMarkerSupportDecimal(boolean markerSupportDecimal) {
        this.markerSupportDecimal = markerSupportDecimal;
    }

    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public final void setShadowHighLightColor(int shadowHighLightColor) {
        this.shadowHighLightColor = shadowHighLightColor;
    }

    public final void setShowBottomIndicator(boolean showBottomIndicator) {
        this.showBottomIndicator = showBottomIndicator;
    }

    public final void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
    }

    public final void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    public final void setSupportDecimal(boolean supportDecimal) {
        this.supportDecimal = supportDecimal;
    }

    public final void setTargetValue(float targetValue) {
        // Unlike the other setters, this forwards the value to the chart at once, so it takes
        // effect after setup.
        this.targetValue = targetValue;
        ((WorkoutChartView) findCachedView(R.id.workoutChartView)).setTargetValue(targetValue);
    }

    public final void setTriangleColor(int triangleColor) {
        this.triangleColor = triangleColor;
    }

    /**
     * Cache first, then attributes, then setupChart: the attributes must be read before setupChart
     * copies the fields into the chart.
     */
    public WeekChartLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap();
        applyAttributes(attributeSet);
        setupChart();
    }

    public void setupChart() {
        // Inflated children are attached to this layout, so the chart can be found by id
        // afterward.
        LayoutInflater.from(getContext()).inflate(getChartLayoutRes(), this);
        // Each call below looks the chart up again, but only the first reaches findViewById; the
        // rest come from the cache.
        int chartViewId = R.id.workoutChartView;
        ((WorkoutChartView) findCachedView(chartViewId)).setShowShadow(this.showShadow);
        ((WorkoutChartView) findCachedView(chartViewId)).setShowMarker(this.showMarker);
        ((WorkoutChartView) findCachedView(chartViewId)).setEmptyColor(this.emptyColor);
        ((WorkoutChartView) findCachedView(chartViewId)).setHighLightColor(this.highLightColor);
        ((WorkoutChartView) findCachedView(chartViewId)).setTriangleColor(this.triangleColor);
        ((WorkoutChartView) findCachedView(chartViewId)).setDataColor(this.dataColor);
        ((WorkoutChartView) findCachedView(chartViewId)).setShadowColor(this.shadowColor);
        ((WorkoutChartView) findCachedView(chartViewId)).setShadowHighLightColor(this.shadowHighLightColor);
        ((WorkoutChartView) findCachedView(chartViewId)).setShowBottomIndicator(this.showBottomIndicator);
        ((WorkoutChartView) findCachedView(chartViewId)).setMarkerSupportDecimal(this.markerSupportDecimal);
        ((WorkoutChartView) findCachedView(chartViewId)).setHighLightTodayOnly(this.highLightTodayOnly);
        ((WorkoutChartView) findCachedView(chartViewId)).initChart();
        long currentTimeMillis = System.currentTimeMillis();
        // Today's day of week is passed twice, along with the getNewUserRatio result for the
        // current week.
        int dayOfWeek = DateUtils.dayOfWeek(currentTimeMillis);
        ((WorkoutChartView) findCachedView(chartViewId)).setDefaultValues(getNewUserRatio(currentTimeMillis), dayOfWeek, dayOfWeek);
    }

    /**
     * Same order as the two-argument constructor; defStyleAttr goes only to the superclass, since
     * applyAttributes reads the attribute set alone.
     */
    public WeekChartLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.viewCache = new LinkedHashMap();
        applyAttributes(attributeSet);
        setupChart();
    }
}
