// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the line chart renderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** Draws each visible line data set: fill, line, circles, values and the highlight lines. */
public class LineChartRenderer extends DataRenderer {

    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The pixel positions of the set's entries as x, y pairs. */
    protected float[] pixels(ILineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        // Every set is mapped with the left axis transformer here; the library picks the
        // transformer by the set's own axis dependency, so sets on the right axis land elsewhere
        // there.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected Path linePath(ILineDataSet set, float[] pts) {
        Path path = new Path();
        int n = pts.length / 2;
        if (n == 0) return path;
        path.moveTo(pts[0], pts[1]);
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        // Fixed in this stub; the library reads the set's cubic intensity, and draws
        // HORIZONTAL_BEZIER with its own control points rather than this curve.
        float intensity = 0.2f;
        for (int i = 1; i < n; i++) {
            float x = pts[i * 2];
            float y = pts[i * 2 + 1];
            if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, pts[i * 2 - 1]);
                path.lineTo(x, y);
            } else if (cubic) {
                float prevX = pts[i * 2 - 2];
                float prevY = pts[i * 2 - 1];
                float prevPrevX = i > 1 ? pts[i * 2 - 4] : prevX;
                float prevPrevY = i > 1 ? pts[i * 2 - 3] : prevY;
                float nextX = i + 1 < n ? pts[i * 2 + 2] : x;
                float nextY = i + 1 < n ? pts[i * 2 + 3] : y;
                float c1x = prevX + (x - prevPrevX) * intensity;
                float c1y = prevY + (y - prevPrevY) * intensity;
                float c2x = x - (nextX - prevX) * intensity;
                float c2y = y - (nextY - prevY) * intensity;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() < 1) continue;
            float[] pts = pixels(set);
            Path path = linePath(set, pts);
            // Only a fill drawable is used here; the library also fills with the set's fill colour
            // and alpha when no drawable is given, and closes the fill at the fill formatter's
            // line instead of the content bottom.
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null && pts.length >= 4) {
                Path fill = new Path(path);
                fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
                fill.lineTo(pts[0], mViewPortHandler.contentBottom());
                fill.close();
                int save = c.save();
                c.clipPath(fill);
                Drawable drawable = set.getFillDrawable();
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            c.drawPath(path, mRenderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() < 1) continue;
            float[] pts = pixels(set);
            float radius = dp(set.getCircleRadius());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pts.length / 2; i++) {
                if (!mViewPortHandler.isInBoundsX(pts[i * 2])) continue;
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white at half the radius here; the library takes the
                    // set's circle hole colour and hole radius.
                    mRenderPaint.setColor(0xFFFFFFFF);
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius / 2f, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        // One fixed pattern for every set in this stub; the library formats each value with the
        // set's value formatter.
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() < 1) continue;
            float[] pts = pixels(set);
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < pts.length / 2; i++) {
                if (!mViewPortHandler.isInBoundsX(pts[i * 2])) continue;
                c.drawText(format.format(set.getEntryForIndex(i).getY()), pts[i * 2],
                        pts[i * 2 + 1] - dp(set.getCircleRadius()) - dp(4f), mValuePaint);
            }
        }
    }

    /** The entry of the set whose x is nearest the given x, null when the set is empty. */
    protected static Entry entryForX(ILineDataSet set, float x) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = entryForX(set, high.getX());
            if (e == null) continue;
            float[] pts = new float[]{e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
            high.setDraw(pts[0], pts[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mHighlightPaint);
            }
        }
    }
}
