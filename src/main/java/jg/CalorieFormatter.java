package jg;

import android.content.Context;

import java.util.Locale;

/**
 * Calories as the share card shows them: whole numbers without decimals, others with one.
 */
public final class CalorieFormatter {

    private CalorieFormatter() {
    }

    public static String format(Context context, float calories) {
        if (calories == Math.round(calories)) {
            return String.valueOf(Math.round(calories));
        }
        return String.format(Locale.getDefault(), "%.1f", calories);
    }
}
