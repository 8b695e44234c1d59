// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the x axis renderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis: labels above and/or below the content, vertical grid lines, axis lines. */
public class XAxisRenderer extends AxisRenderer {

    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected boolean drawsTop() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.TOP_INSIDE;
    }

    protected boolean drawsBottom() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.BOTTOM_INSIDE;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        applyLabelPaint();
        float yOffset = dp(mXAxis.getYOffset());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (!mViewPortHandler.isInBoundsX(pts[0])) continue;
            String label = mXAxis.getFormattedLabel(i);
            // TOP_INSIDE is drawn above the content top like TOP, and BOTTOM_INSIDE below the
            // bottom like BOTTOM; the library draws the inside positions within the content area.
            if (drawsTop()) {
                c.drawText(label, pts[0], mViewPortHandler.contentTop() - yOffset - fm.descent, mAxisLabelPaint);
            }
            if (drawsBottom()) {
                c.drawText(label, pts[0], mViewPortHandler.contentBottom() + yOffset - fm.ascent, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (!mViewPortHandler.isInBoundsX(pts[0])) continue;
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
        if (drawsTop()) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (drawsBottom()) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        float[] pts = new float[2];
        for (com.github.mikephil.charting.components.LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            pts[0] = l.getLimit();
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(dp(l.getLineWidth()));
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            // Only the line is drawn here; the library also draws each limit line's label.
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLimitLinePaint);
        }
    }
}
