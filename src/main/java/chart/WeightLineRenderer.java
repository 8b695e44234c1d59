/*
 * After the library draws its usual highlight, each highlighted entry whose data set allows
 * highlighting gets a 5 dp white disc and then a 2 dp outline in the set's color around the same
 * center, so the dot covers the line beneath it.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The weight line; a highlighted weight also gets a ring in the line color. */
public class WeightLineRenderer extends LineChartRenderer {

    /**
     * One paint is reused, with its style and color switched between the two circles, so nothing
     * is allocated while drawing.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeightLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
        // With no highlights or no line data, only the base drawing remains.
        if (indices == null || mChart.getLineData() == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = mChart.getLineData().getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            // The fill must come first: drawn after the outline, the white disc would cover it.
            ringPaint.setStyle(Paint.Style.FILL);
            ringPaint.setColor(0xFFFFFFFF);
            c.drawCircle(high.getDrawX(), high.getDrawY(), Utils.convertDpToPixel(5f), ringPaint);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(Utils.convertDpToPixel(2f));
            ringPaint.setColor(set.getColor());
            c.drawCircle(high.getDrawX(), high.getDrawY(), Utils.convertDpToPixel(5f), ringPaint);
        }
    }
}
