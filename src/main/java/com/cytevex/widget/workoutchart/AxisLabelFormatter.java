/*
 * Formats chart values as day labels by truncating each float to an int and passing it to
 * DayLabels.getLabel.
 */
package com.cytevex.widget.workoutchart;

import barchart.DayLabels;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class AxisLabelFormatter extends ValueFormatter {
    AxisLabelFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return DayLabels.getLabel((int) value);
    }
}
