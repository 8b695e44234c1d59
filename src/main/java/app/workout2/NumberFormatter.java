package app.workout2;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number texts and body measure conversions. Weights are kept in kg (weight unit 0 = lb, 1 = kg);
 * heights in cm (height unit 3 = feet and inches, counted in inches). Texts use '.' as separator.
 */
public final class NumberFormatter {

    private static final double LB_PER_KG = 2.2046226218487757;
    private static final double CM_PER_INCH = 2.54;

    private NumberFormatter() {
    }

    /** value with at most the given number of decimals, rounded half up. */
    public static String format(int decimals, double value) {
        StringBuilder pattern = new StringBuilder("0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('#');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** A number text shown with at most one decimal; a text that is not a number comes back as is. */
    public static String format(String value) {
        try {
            return format(1, Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return value;
        }
    }

    /** value with exactly the given number of decimals, rounded half up. */
    public static String formatDecimal(int decimals, double value) {
        try {
            return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    /** value rounded half up to one decimal. */
    public static float round(float value) {
        try {
            return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).floatValue();
        } catch (Exception e) {
            return value;
        }
    }

    /** Kilograms in pounds, rounded to the given number of decimals. */
    public static double scale(double kg, int decimals) {
        return roundTo(kg * LB_PER_KG, decimals);
    }

    /** Pounds in kilograms, rounded to the given number of decimals. */
    public static double unscale(double lb, int decimals) {
        return roundTo(lb / LB_PER_KG, decimals);
    }

    /** Kilograms shown in the given weight unit (0 = lb, 1 = kg). */
    public static double convertWeight(double kg, int unit) {
        return unit == 0 ? kg * LB_PER_KG : kg;
    }

    /** Centimetres shown in the given height unit (inches for 3 = feet and inches). */
    public static double convert(double cm, int unit) {
        return unit == 3 ? cm / CM_PER_INCH : cm;
    }

    /**
     * Converts a height between cm and inches (unit system 0 = cm, 1 = ft/in): toCm turns inches
     * into cm, otherwise cm into inches. The height is first kept within min..max cm.
     */
    public static float convertInRange(float value, int fromUnitSystem, boolean toCm, float minCm, float maxCm) {
        double cm = fromUnitSystem == 0 ? value : value * CM_PER_INCH;
        cm = Math.max(minCm, Math.min(maxCm, cm));
        if (toCm) {
            return (float) roundTo(cm, 1);
        }
        return (float) roundTo(cm / CM_PER_INCH, 1);
    }

    /** The last height the user entered, in cm. */
    public static float getHeight(Context context) {
        return UserPrefs.getLastInputHeight(context);
    }

    /** The last weight the user entered, in kg. */
    public static float getCurrentWeight(Context context) {
        return UserPrefs.getLastInputWeight(context);
    }

    /** The user's weight in kg, as last entered. */
    public static float getWeightValue(Context context) {
        return UserPrefs.getLastInputWeight(context);
    }

    /** The user's target weight in kg, 0 when none was set. */
    public static float getTargetWeight(Context context) {
        return UserPrefs.getTargetWeight(context);
    }

    private static double roundTo(double value, int decimals) {
        try {
            return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return value;
        }
    }
}
