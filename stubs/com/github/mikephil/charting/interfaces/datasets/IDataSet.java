// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): what every data set shows charts and renderers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean isHighlightEnabled();
}
