/*
 * Replaces the base grid drawing: for each computed axis entry it converts the value to a pixel
 * row and strokes a path across the content width in a pattern of 4 dp dashes and 4 dp gaps.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The weight chart's y axis, with dashed horizontal grid lines. */
public class WeightYAxisRenderer extends YAxisRenderer {

    public WeightYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderGridLines(Canvas c) {
        // Nothing is drawn when the axis or its grid lines are turned off.
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        mGridPaint.setPathEffect(new DashPathEffect(new float[]{Utils.convertDpToPixel(4f), Utils.convertDpToPixel(4f)}, 0f));
        float[] pts = new float[2];
        Path path = new Path();
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            pts[0] = 0f;
            pts[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            // Reset on each pass so the path holds only one line; without it every stroke would
            // redraw all earlier lines.
            path.reset();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            c.drawPath(path, mGridPaint);
        }
        // Clearing the dash leaves the shared grid paint solid for any later use.
        mGridPaint.setPathEffect(null);
    }
}
