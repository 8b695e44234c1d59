/*
 * Converts weights between kilograms and pounds and heights between centimetres and inches,
 * choosing by an int unit code, and adds half-up rounding and a feet-and-inches split. Each weight
 * method funnels into convertFromKg or convertToKg and each height method into cmToInches or
 * inchesToCm, so isPound and isInch alone decide the units. A unit code they don't match passes
 * the value through unchanged.
 */
package units;

import java.math.BigDecimal;

import common.Pair2;

/**
 * Unit conversion helpers for weight (unit 0 kg, 1 lb) and height (unit 0/2 cm, 1/3 inch).
 */
public class MathUtils {
    private static final double LB_PER_KG = 2.2046226218;
    private static final double CM_PER_INCH = 2.54;

    private static boolean isPound(int unit) {
        // Only code 1 means pounds; any other code leaves kilograms.
        return unit == 1;
    }

    private static boolean isInch(int unit) {
        // Codes 1 and 3 both mean inches; any other code leaves centimetres.
        return unit == 1 || unit == 3;
    }

    public static double round(double value, int decimals) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 to 2
        // decimals gives 2.68.
        return BigDecimal.valueOf(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double roundToDecimal(double value, int decimals) {
        return round(value, decimals);
    }

    public static double convertFromKg(double kg, int unit) {
        // E.g. 70 kg with unit 1 gives about 154.32 lb.
        return isPound(unit) ? kg * LB_PER_KG : kg;
    }

    public static double convertToKg(double value, int unit) {
        return isPound(unit) ? value / LB_PER_KG : value;
    }

    public static double convertWeight(double kg, int unit) {
        return convertFromKg(kg, unit);
    }

    public static double weightForUnit(double kg, int unit) {
        return convertFromKg(kg, unit);
    }

    public static double kgToLb(double kg, int unit) {
        return convertFromKg(kg, unit);
    }

    public static double kgToLbs(double kg, int unit) {
        return convertFromKg(kg, unit);
    }

    public static double lbToKg(double value, int unit) {
        return convertToKg(value, unit);
    }

    public static double lbsToKg(double value, int unit) {
        return convertToKg(value, unit);
    }

    public static double cmToInches(double cm, int unit) {
        // E.g. 180 cm with unit 3 gives about 70.87 inches.
        return isInch(unit) ? cm / CM_PER_INCH : cm;
    }

    public static double inchesToCm(double inches, int unit) {
        return isInch(unit) ? inches * CM_PER_INCH : inches;
    }

    public static double heightForUnit(double cm, int unit) {
        return cmToInches(cm, unit);
    }

    public static double heightFromUnit(double value, int unit) {
        return inchesToCm(value, unit);
    }

    public static Pair2<Integer, Double> splitFeetInches(double inches) {
        int feet = (int) (inches / 12);
        double rest = round(inches - feet * 12, 1);
        // Rounding can carry the rest up to a full foot: 71.98 inches gives 5 feet and 11.98,
        // rounded to 12.0, so it becomes 6 feet and 0.
        if (rest >= 12) {
            feet++;
            rest = 0;
        }
        return new Pair2<>(feet, rest);
    }
}
