// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the data of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/** The line data sets of a chart and their joint value range. */
public class LineData extends ChartData<ILineDataSet> {

    public LineData() {
        super(new ArrayList<ILineDataSet>());
    }

    public void addDataSet(ILineDataSet d) {
        if (d == null) return;
        mDataSets.add(d);
        if (d.getEntryCount() == 0) return;
        mXMin = Math.min(mXMin, d.getXMin());
        mXMax = Math.max(mXMax, d.getXMax());
        mYMin = Math.min(mYMin, d.getYMin());
        mYMax = Math.max(mYMax, d.getYMax());
    }
}
