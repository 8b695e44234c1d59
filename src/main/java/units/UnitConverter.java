/*
 * Thin entry points that pass each value and unit code unchanged to units.MathUtils, so the codes
 * follow its rules: 1 means pounds, 1 or 3 means inches.
 */
package units;

/**
 * Converts the welcome screen's weights (unit 1 = lb) and lengths (unit 3 = inch).
 */
public class UnitConverter {

    public static double convertWeight(double kg, int unit) {
        return MathUtils.convertFromKg(kg, unit);
    }

    public static double convertLength(double cm, int unit) {
        return MathUtils.cmToInches(cm, unit);
    }

    public static double kgToLb(double kg, int unit) {
        return MathUtils.convertFromKg(kg, unit);
    }

    public static double lbToKg(double value, int unit) {
        return MathUtils.convertToKg(value, unit);
    }

    public static double inchToCm(double inches, int unit) {
        return MathUtils.inchesToCm(inches, unit);
    }
}
