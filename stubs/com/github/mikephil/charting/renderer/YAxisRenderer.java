// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the y axis renderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis: labels beside the content, horizontal grid lines, axis line, limit lines. */
public class YAxisRenderer extends AxisRenderer {

    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    private boolean outsideLeft() {
        return (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT)
                == (mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        applyLabelPaint();
        float xOffset = dp(mYAxis.getXOffset());
        float x;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            x = outsideLeft() ? mViewPortHandler.offsetLeft() - xOffset : mViewPortHandler.offsetLeft() + xOffset;
        } else {
            x = outsideLeft() ? mViewPortHandler.contentRight() - xOffset : mViewPortHandler.contentRight() + xOffset;
        }
        mAxisLabelPaint.setTextAlign(outsideLeft() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float center = (fm.ascent + fm.descent) / 2f;
        float[] pts = new float[2];
        // Only the top label can be dropped here; the library also drops the first label when
        // drawing the bottom entry is disabled.
        int count = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = 0; i < count; i++) {
            pts[0] = 0f;
            pts[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            c.drawText(mYAxis.getFormattedLabel(i), x, pts[1] - center + dp(mYAxis.getYOffset()), mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] pts = new float[2];
        // No zero line is drawn in this stub; the library adds one here when the axis has it
        // enabled.
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            pts[0] = 0f;
            pts[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(dp(mYAxis.getAxisLineWidth()));
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        float[] pts = new float[2];
        Path path = new Path();
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            pts[0] = 0f;
            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(dp(l.getLineWidth()));
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            path.reset();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            // Limit line labels are not drawn, unlike the library.
            c.drawPath(path, mLimitLinePaint);
        }
    }
}
