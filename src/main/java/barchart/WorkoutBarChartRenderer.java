/*
 * Draws the week chart, and every data set must be a WorkoutBarDataSet because each pass casts it.
 * drawData paints each entry as a rounded bar with an optional shadow column behind it. drawValues
 * writes day labels below the content area and a triangle under today. drawHighlighted places the
 * marker and may repaint the chosen bar. Every pass maps entries to pixels through barRect with
 * the left-axis transformer, so all bars share one scale.
 */
package barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a week chart's bars: the background set behind in its colour, then each day's bar in the
 * data colour, today's in the highlight colour and days out of the user's range in the empty
 * colour; under the bars the day names (the set's value formatter) and a triangle under today.
 */
public class WorkoutBarChartRenderer extends DataRenderer {

    private final BarChart chart;
    private final float density;

    public WorkoutBarChartRenderer(Context context, BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** The bar's rectangle in pixels, from 0 up to its value. */
    private RectF barRect(BarEntry e, float barWidth) {
        // Corners are given in chart values. An entry at x 3 with bar width 0.6 spans 2.7 to 3.3,
        // from 0 up to y scaled by the animation phase, so bars grow from 0 to full height while
        // the animator runs.
        float[] pts = {e.getX() - barWidth / 2f, e.getY() * mAnimator.getPhaseY(), e.getX() + barWidth / 2f, 0f};
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
        return new RectF(pts[0], pts[1], pts[2], pts[3]);
    }

    private int barColor(WorkoutBarDataSet set, BarEntry e) {
        if (set.isBackground()) return set.getColor();
        // The order settles ties: a background set keeps its own colour even on today, and today
        // wins over the range check.
        if (e.getX() == set.getTodayIndex()) return set.getHighLightColor();
        return set.isInRange(e.getX()) ? set.getColor() : set.getEmptyColor();
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = chart.getData();
        float radius = 4f * density;
        for (IBarDataSet s : data.getDataSets()) {
            WorkoutBarDataSet set = (WorkoutBarDataSet) s;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF rect = barRect(e, data.getBarWidth());
                // The shadow runs from the top of the content area down to the bar's base and is
                // painted first, so the bar covers its lower part; background sets never get one.
                if (chart.isDrawBarShadowEnabled() && !set.isBackground()) {
                    mRenderPaint.setColor(set.getBarShadowColor());
                    c.drawRoundRect(new RectF(rect.left, mViewPortHandler.contentTop(), rect.right, rect.bottom), radius, radius, mRenderPaint);
                }
                mRenderPaint.setColor(barColor(set, e));
                c.drawRoundRect(rect, radius, radius, mRenderPaint);
            }
        }
    }

    /** Day names under the bars of the sets that draw values, and the triangle under today. */
    @Override
    public void drawValues(Canvas c) {
        BarData data = chart.getData();
        mValuePaint.setTextSize(12f * density);
        for (IBarDataSet s : data.getDataSets()) {
            WorkoutBarDataSet set = (WorkoutBarDataSet) s;
            // Only sets with values enabled and a formatter are labelled; the formatter turns each
            // x value into its day name.
            if (!set.isDrawValuesEnabled() || set.getValueFormatter() == null) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF rect = barRect(e, data.getBarWidth());
                // Labels sit 16 dp below the content bottom, outside the bars' area, centred on
                // each bar's x.
                float y = mViewPortHandler.contentBottom() + 16f * density;
                mValuePaint.setColor(e.getX() == set.getTodayIndex() ? set.getHighLightColor() : set.getColor());
                c.drawText(set.getValueFormatter().getFormattedValue(e.getX()), rect.centerX(), y, mValuePaint);
                if (set.isShowBottomIndicator() && set.isShowTodayIndicator() && e.getX() == set.getTodayIndex()) {
                    // The triangle starts 6 dp under the label baseline, with its apex on top and
                    // a base 10 dp wide and 6 dp lower.
                    float top = y + 6f * density;
                    Path triangle = new Path();
                    triangle.moveTo(rect.centerX(), top);
                    triangle.lineTo(rect.centerX() - 5f * density, top + 6f * density);
                    triangle.lineTo(rect.centerX() + 5f * density, top + 6f * density);
                    triangle.close();
                    mRenderPaint.setColor(set.getTriangleColor());
                    c.drawPath(triangle, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /** Puts the marker over the highlighted bar; unless only today is highlighted, paints it too. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = chart.getData();
        for (Highlight h : indices) {
            WorkoutBarDataSet set = (WorkoutBarDataSet) data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) continue;
            RectF rect = barRect(e, data.getBarWidth());
            // setDraw stores where the marker is drawn: the middle of the bar's top edge.
            h.setDraw(rect.centerX(), rect.top);
            // With highLightTodayOnly, the set's default, the chosen bar keeps its normal colour
            // and only the marker moves.
            if (!set.isHighLightTodayOnly()) {
                mRenderPaint.setColor(set.getHighLightColor());
                c.drawRoundRect(rect, 4f * density, 4f * density, mRenderPaint);
            }
        }
    }
}
