// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the marker shown at a highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    /** Fills the marker with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its anchor at the given pixel position. */
    void draw(Canvas canvas, float posX, float posY);
}
