// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the bar data set seen by charts and renderers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet {

    @Override
    BarEntry getEntryForIndex(int index);

    BarEntry getEntryForXValue(float x, float closestToY);
}
