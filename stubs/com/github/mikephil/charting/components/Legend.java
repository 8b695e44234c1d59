// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the chart legend.
package com.github.mikephil.charting.components;

/** The legend of the data sets; this stand-in keeps only its settings and draws nothing. */
public class Legend extends ComponentBase {
}
