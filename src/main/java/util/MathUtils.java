package util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import common.Pair2;

/**
 * Body measure conversions. Weight units: 0 = lb, 1 = kg (kept in lb, as WeightFragment and
 * WeightSetDialog read stored weights). Height units: 3 = feet and inches (shown as inches), anything
 * else = cm (kept in cm).
 */
public final class MathUtils {

    private static final double LB_PER_KG = 2.2046226218487757;
    private static final double CM_PER_INCH = 2.54;

    private MathUtils() {
    }

    /** value rounded half up to the given number of decimals. */
    public static double round(double value, int decimals) {
        try {
            return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return value;
        }
    }

    /** Pounds, as weights are kept, shown in the given unit. */
    public static double convertWeight(double lb, int unit) {
        return unit == 0 ? lb : lb / LB_PER_KG;
    }

    /** A weight in the given unit, back in pounds as it is kept. */
    public static double revertWeight(double value, int unit) {
        return unit == 0 ? value : value * LB_PER_KG;
    }

    /** Centimetres shown in the given unit (inches for feet and inches). */
    public static double convertHeight(double cm, int unit) {
        return unit == 3 ? cm / CM_PER_INCH : cm;
    }

    /** A height in the given unit, back in centimetres. */
    public static double revertHeight(double value, int unit) {
        return unit == 3 ? value * CM_PER_INCH : value;
    }

    /** Whole feet and the remaining inches (one decimal) of a length in inches. */
    public static Pair2<Integer, Double> splitFeetInches(double inches) {
        double rounded = round(inches, 1);
        int feet = (int) (rounded / 12);
        double rest = round(rounded - feet * 12, 1);
        if (rest >= 12) {
            feet++;
            rest = round(rest - 12, 1);
        }
        return new Pair2<>(feet, rest);
    }

    /** value with at most the given number of decimals, '.' as separator. */
    public static String formatNumber(int decimals, double value) {
        StringBuilder pattern = new StringBuilder("0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) pattern.append('#');
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
