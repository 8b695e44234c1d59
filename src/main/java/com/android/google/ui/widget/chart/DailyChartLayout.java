/*
 * Base daily chart widget: it inflates a layout holding a WorkoutChartView and today and average
 * captions, configures the chart from XML attributes, and offers showChartValues so subclasses can
 * display one value per weekday. Each constructor ends in initView, and the constructors that take
 * attributes read them first so the shadow, marker and auto-fill settings are in place when
 * initView applies them. Child views are found through findCachedView, which subclasses override
 * with their own lazily created cache because initView already runs inside this constructor. Today
 * is handled as a one-based day of the week throughout.
 */
package com.android.google.ui.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldadex.workout.commonutils.framework.CommonSp;
import app.workout2.NumberFormatter;

import com.cytevex.widget.workoutchart.WorkoutChartView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import time.DateUtils;

public class DailyChartLayout extends RelativeLayout {

    /**
     * When true, subclass initView fills the chart at once; the default true can be overridden by
     * the autoFillData attribute.
     */
    private boolean autoFillData = true;
    private boolean showShadow;
    private int shadowColor = Color.parseColor("#EEEEEE");
    private boolean showMarker;
    private float targetValue;
    /**
     * Used by this class's own findCachedView; its initializer runs before the constructor body,
     * so the map exists when initView calls in.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public DailyChartLayout(Context context) {
        super(context);
        this.initView();
    }

    public DailyChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(attrs);
        this.initView();
    }

    public DailyChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(attrs);
        this.initView();
    }

    /**
     * Only the attributes present in the XML are visited; each default passed to getBoolean or
     * getColor matches the field's own default, and a null attrs leaves every default in place.
     */
    private final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        } else {
            TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.DailyChartLayout);
            int count = ta.getIndexCount();

            for (int i = 0; i < count; ++i) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.DailyChartLayout_autoFillData) {
                    this.autoFillData = ta.getBoolean(attr, true);
                } else if (attr == R.styleable.DailyChartLayout_showShadow) {
                    this.showShadow = ta.getBoolean(attr, false);
                } else if (attr == R.styleable.DailyChartLayout_showMarker) {
                    this.showMarker = ta.getBoolean(attr, false);
                } else if (attr == R.styleable.DailyChartLayout_shadowColor) {
                    this.shadowColor = ta.getColor(attr, Color.parseColor("#EEEEEE"));
                }
            }

            // Must come after the last read, because the TypedArray may not be used once recycled.
            ta.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event routes all touches to this layout's own onTouchEvent, so
        // children such as the chart do not receive them.
        return true;
    }

    /**
     * Only non-null results are cached, so a missing id is looked up again on each call and yields
     * null; the callers cast and dereference that result, which would throw.
     */
    public View findCachedView(int i) {
        Map<Integer, View> cache = this.viewCache;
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

    /**
     * Returns the one-based weekday of the stored new-user time when that time falls inside the
     * current week, and 1.0 otherwise. Example: a stamp on the third day of this week gives 3.0,
     * while 0 or a stamp from last week gives 1.0. The result is passed to the chart as its
     * progress value.
     */
    public float getNewUserProgress(long now) {
        long newUserTime = CommonSp.INSTANCE.getUpdateTime(R.string.key_is_new_user);
        if (newUserTime > 0L) {
            long startTime = DateUtils.weekStartTime(now);
            long endTime = DateUtils.weekEndTime(now);
            if (startTime <= newUserTime && newUserTime <= endTime) {
                return DateUtils.dayOfWeek(newUserTime);
            }
        }

        return 1.0F;
    }

    public void initView() {
        // Inflating attaches the layout as children of this view, and this must happen before any
        // findCachedView call; the shadow, marker and colour settings are then applied before
        // initChart is called.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_daily_chart, this);
        ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setShowShadow(this.showShadow);
        ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setShowMarker(this.showMarker);
        ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setShadowColor(this.shadowColor);
        WorkoutChartView chartView = (WorkoutChartView) this.findCachedView(R.id.workoutChartView);
        chartView.initChart();
    }

    public final void showChartValues(List<Float> yVals, int todayPosition, float progress) {
        ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setValues(yVals, (float) todayPosition, progress, (float) todayPosition);
        // The average is read back from the chart, so setValues must run first for it to reflect
        // yVals.
        float averageValue = ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).getAverageValue();
        // Caption rule: exactly 0 shows "0", at least 1 is passed to NumberFormatter.format, and
        // anything else, including 0.4 or a negative value, shows "<1".
        if (averageValue == 0.0F) {
            ((TextView) this.findCachedView(R.id.tvAverageValue)).setText("0");
        } else if (averageValue >= 1.0F) {
            ((TextView) this.findCachedView(R.id.tvAverageValue)).setText(NumberFormatter.format(0, averageValue));
        } else {
            ((TextView) this.findCachedView(R.id.tvAverageValue)).setText("<1");
        }

        // todayPosition is one-based, so day 1 reads index 0, and yVals must hold at least
        // todayPosition entries.
        float todayValue = yVals.get(todayPosition - 1);
        if (todayValue == 0.0F) {
            ((TextView) this.findCachedView(R.id.tvTodayValue)).setText("0");
        } else if (todayValue >= 1.0F) {
            ((TextView) this.findCachedView(R.id.tvTodayValue)).setText(NumberFormatter.format(0, todayValue));
        } else {
            ((TextView) this.findCachedView(R.id.tvTodayValue)).setText("<1");
        }

    }

    public final boolean getAutoFillData() {
        return this.autoFillData;
    }

    public final void setAutoFillData(boolean autoFillData) {
        this.autoFillData = autoFillData;
    }

    public final boolean getShowShadow() {
        return this.showShadow;
    }

    /**
     * Unlike setTargetValue, the shadow and marker setters only store the value; the chart
     * receives it in initView.
     */
    public final void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    public final int getShadowColor() {
        return this.shadowColor;
    }

    public final void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public final boolean getShowMarker() {
        return this.showMarker;
    }

    public final void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
    }

    public final float getTargetValue() {
        return this.targetValue;
    }

    /**
     * The target is pushed straight to the chart, so the layout must already be inflated, which
     * the constructors ensure.
     */
    public final void setTargetValue(float value) {
        this.targetValue = value;
        ((WorkoutChartView) this.findCachedView(R.id.workoutChartView)).setTargetValue(value);
    }
}
