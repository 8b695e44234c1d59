// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the line data set seen by charts and renderers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet {

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    LineDataSet.Mode getMode();

    int getColor();

    float getLineWidth();

    boolean isVisible();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor(int index);

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();
}
