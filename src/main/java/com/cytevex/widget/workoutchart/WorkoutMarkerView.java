/*
 * Draws a value bubble over the highlighted bar of WorkoutChartView. The chart calls
 * refreshContent with the highlighted entry before draw, and refreshContent formats that entry's
 * value into the text view, picking text size and decimals from the data set at index 1. draw then
 * places the bubble at the highlight's x, anchored at the height of either the highlighted bar or
 * the background bar (data set 0) at the same x, whichever is taller. getOffset centres it
 * horizontally and lifts it above that point.
 */
package com.cytevex.widget.workoutchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import barchart.WorkoutBarDataSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import app.workout2.NumberFormatter;

public class WorkoutMarkerView extends MarkerView {

    /**
     * Set by refreshContent and read by draw to pick the anchor height.
     */
    private Entry highlightedEntry = null;
    private final TextView contentText;

    public WorkoutMarkerView(Context context) {
        super(context, R.layout.workout_marker_view);
        contentText = findViewById(R.id.tvContent);
    }

    /**
     * The x comes from posX, the y from the anchor entry turned into pixels through the left axis
     * transformer, and both are shifted by the offset.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = this.getOffsetForDrawingAtPoint(posX, posY);
        int savedState = canvas.save();
        Transformer transformer = ((BarChart) this.getChartView()).getTransformer(YAxis.AxisDependency.LEFT);
        // Finds the background bar at the highlighted x; when it is missing or not taller, the
        // highlighted entry itself is used as the anchor.
        Entry redrawEntry = ((WorkoutBarDataSet) this.getChartView().getData().getDataSetByIndex(0)).getEntryForXValue(this.highlightedEntry.getX(), 0.0F);
        // Anchor the marker on the taller of the highlighted bar and the background bar
        if (redrawEntry == null || !(redrawEntry.getY() > this.highlightedEntry.getY())) {
            redrawEntry = this.highlightedEntry;
        }

        MPPointD pos = null;
        if (redrawEntry != null)
            pos = transformer.getPixelForValues(redrawEntry.getX(), redrawEntry.getY());
        else
            pos = MPPointD.getInstance(0.0, 0.0);

        canvas.translate(posX + offset.x, (float) pos.y + offset.y);
        this.draw(canvas);
        // Restores the canvas to its state before the translate, so later chart drawing is not
        // shifted.
        canvas.restoreToCount(savedState);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        this.highlightedEntry = entry;
        // Index 1 is the data bar set, because setChartData adds the background set first.
        WorkoutBarDataSet topLine = (WorkoutBarDataSet) getChartView().getData().getDataSetByIndex(1);

        if (!topLine.isLargeLabel()) {
            contentText.setTextSize(14.0f);
            contentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentText.setTextColor(ContextCompat.getColor(getContext(), R.color.daily_chart_main_color));
        } else {
            contentText.setTextSize(16.0f);
            contentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentText.setTextColor(ContextCompat.getColor(getContext(), R.color.daily_chart_main_color));
        }
        String monthStr;
        float currentY = entry.getY();
        // Exactly 0 shows "0", anything below 1 (negatives included) shows "<1", and other values
        // go through NumberFormatter with one decimal when the data set supports decimals and none
        // otherwise.
        if (currentY == 0) {
            monthStr = "0";
        } else if (currentY < 1) {
            monthStr = "<1";
        } else {
             monthStr = NumberFormatter.format(topLine.isSupportDecimal() ? 1 : 0, currentY);
        }

        if (entry instanceof CandleEntry) {
            CandleEntry recordBean = (CandleEntry) entry;
            contentText.setText("" + monthStr);
        } else {
            contentText.setText("" + monthStr);
        }
        // The text view is hidden when the formatted text is empty, so no blank bubble is shown.
        if (TextUtils.isEmpty(contentText.getText())) {
            this.contentText.setVisibility(View.GONE);
        } else {
            this.contentText.setVisibility(View.VISIBLE);
        }
        // Lets MarkerView measure and lay out the view with its new text.
        super.refreshContent(entry, highlight);
    }

    /**
     * Shifts the bubble left by half its width and up by its full height plus 5dp, so it sits
     * centred above the anchor point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2.0f), -getHeight() - Utils.convertDpToPixel(5.0f));
    }
}
