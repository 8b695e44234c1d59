/*
 * Formats the weight chart's left-axis labels: whole values print as plain integers, and other
 * values go through an English-locale DecimalFormat.
 */
package loseweight.weightloss.workout.fitness.views.weightchart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import im.StringDecoder;

public final class WeightValueFormatter extends ValueFormatter {
    WeightValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            // A value equal to its rounded self, such as 70.0f, prints as "70" with no decimal
            // part; any exception yields an empty label.
            if (value == ((float) Math.round(value))) {
                return Math.round(value) + "";
            }
            NumberFormat instance = NumberFormat.getInstance(Locale.ENGLISH);
            Intrinsics.checkNotNull(instance, StringDecoder.decode("", ""));
            DecimalFormat decimalFormat = (DecimalFormat) instance;
            decimalFormat.applyPattern(StringDecoder.decode("", ""));
            return decimalFormat.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
