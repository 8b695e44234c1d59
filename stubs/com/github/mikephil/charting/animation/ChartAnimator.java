// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the chart's animation phases.
package com.github.mikephil.charting.animation;

/** Animation phases of a chart; no animation runs, so both phases stay at 1 (fully drawn). */
public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
