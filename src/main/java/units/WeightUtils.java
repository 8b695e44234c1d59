package units;

/**
 * Weight unit conversion. Unit 0 is pounds, unit 1 is kilograms.
 */
public class WeightUtils {
    private static final double KG_PER_LB = 0.45359237;

    /**
     * @param weightLb weight in pounds
     * @param unit     the unit to convert to
     */
    public static double convertWeight(double weightLb, int unit) {
        if (unit == 1) {
            return weightLb * KG_PER_LB;
        }
        return weightLb;
    }
}
