// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the formatter of axis labels and values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns a value into the text drawn for it; override getFormattedValue. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.#").format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
