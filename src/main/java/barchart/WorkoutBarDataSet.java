package barchart;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The bars of a week chart (x 1 to 7) with what WorkoutBarChartRenderer needs: which days are in
 * the user's range (first to last), which is today, the colours of empty days and of today's
 * marker. A background set holds the bars drawn behind the data.
 */
public class WorkoutBarDataSet extends BarDataSet {

    private final boolean background;
    private int emptyColor = Color.LTGRAY;
    private int triangleColor = Color.BLACK;
    private boolean showBottomIndicator = true;
    private boolean showTodayIndicator = true;
    private boolean highLightTodayOnly = true;
    private boolean supportDecimal;
    private float firstDayIndex = 1f;
    private float lastDayIndex = 7f;
    private float todayIndex = -1f;
    private float maxValue;

    public WorkoutBarDataSet(List<BarEntry> values, String label) {
        this(values, label, false);
    }

    public WorkoutBarDataSet(List<BarEntry> values, String label, boolean background) {
        super(values, label);
        this.background = background;
    }

    /** Finds the tallest bar, which decides the marker's text size. */
    public void prepare() {
        maxValue = 0f;
        for (BarEntry e : mEntries) {
            maxValue = Math.max(maxValue, e.getY());
        }
    }

    /** True while every value fits in three digits. */
    public boolean isLargeLabel() {
        return maxValue < 1000f;
    }

    public boolean isBackground() {
        return background;
    }

    /** A day of the week (1 to 7) is in range when it lies from the first to the last day. */
    public boolean isInRange(float x) {
        return x >= (int) firstDayIndex && x <= lastDayIndex;
    }

    public int getEmptyColor() {
        return emptyColor;
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public int getTriangleColor() {
        return triangleColor;
    }

    public void setTriangleColor(int triangleColor) {
        this.triangleColor = triangleColor;
    }

    public boolean isShowBottomIndicator() {
        return showBottomIndicator;
    }

    public void setShowBottomIndicator(boolean showBottomIndicator) {
        this.showBottomIndicator = showBottomIndicator;
    }

    public boolean isShowTodayIndicator() {
        return showTodayIndicator;
    }

    public void setShowTodayIndicator(boolean showTodayIndicator) {
        this.showTodayIndicator = showTodayIndicator;
    }

    public boolean isHighLightTodayOnly() {
        return highLightTodayOnly;
    }

    public void setHighLightTodayOnly(boolean highLightTodayOnly) {
        this.highLightTodayOnly = highLightTodayOnly;
    }

    public boolean isSupportDecimal() {
        return supportDecimal;
    }

    public void setSupportDecimal(boolean supportDecimal) {
        this.supportDecimal = supportDecimal;
    }

    public void setFirstDayIndex(float firstDayIndex) {
        this.firstDayIndex = firstDayIndex;
    }

    public void setLastDayIndex(float lastDayIndex) {
        this.lastDayIndex = lastDayIndex;
    }

    public float getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(float todayIndex) {
        this.todayIndex = todayIndex;
    }
}
