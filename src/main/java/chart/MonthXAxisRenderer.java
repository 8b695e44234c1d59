/*
 * Extends the chart library's x axis renderer: callers fill the live list from getMonthLines, and
 * each draw pass converts every entry's x index to a pixel with the axis transformer and skips
 * those outside the content width. renderGridLines then draws a line over the full content height,
 * and renderAxisLabels draws the label just above the content top, 4 dp right of its line.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight chart's x axis: day labels below the content, and for each month a vertical line at
 * its first day with the month's name above the content.
 */
public class MonthXAxisRenderer extends XAxisRenderer {

    private final List<MonthLine> monthLines = new ArrayList<>();
    private final Paint monthLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint monthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        monthLinePaint.setStyle(Paint.Style.STROKE);
        monthTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Returns the renderer's own list, not a copy, so changes to it show at the next draw.
     */
    public List<MonthLine> getMonthLines() {
        return monthLines;
    }

    @Override
    protected boolean drawsTop() {
        return false;
    }

    @Override
    public void renderGridLines(Canvas c) {
        super.renderGridLines(c);
        monthLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        float[] pts = new float[2];
        for (MonthLine line : monthLines) {
            pts[0] = line.getX();
            // The y value plays no part here; only the converted x is used.
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (!mViewPortHandler.isInBoundsX(pts[0])) continue;
            monthLinePaint.setColor(line.getLineColor());
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), monthLinePaint);
        }
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        super.renderAxisLabels(c);
        // Month labels are hidden together with the axis's own labels when the axis is disabled.
        if (!mXAxis.isEnabled()) return;
        monthTextPaint.setTypeface(mXAxis.getTypeface());
        monthTextPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        Paint.FontMetrics fm = monthTextPaint.getFontMetrics();
        // The baseline is the content top raised by the axis y offset and by the font descent, so
        // descenders end that offset above the content.
        float y = mViewPortHandler.contentTop() - Utils.convertDpToPixel(mXAxis.getYOffset()) - fm.descent;
        float[] pts = new float[2];
        for (MonthLine line : monthLines) {
            pts[0] = line.getX();
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            if (!mViewPortHandler.isInBoundsX(pts[0])) continue;
            monthTextPaint.setColor(line.getTextColor());
            c.drawText(line.getLabel(), pts[0] + Utils.convertDpToPixel(4f), y, monthTextPaint);
        }
    }
}
