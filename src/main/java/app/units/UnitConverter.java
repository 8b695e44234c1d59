package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Weight values as they are saved: pounds (as WeightFragment and WeightSetDialog read them), to two decimals.
 */
public final class UnitConverter {

    private static final double LB_PER_KG = 2.2046226218487757;

    private UnitConverter() {
    }

    /** A weight record's value (WeightSetDialog hands on kg) as the pounds that are saved, rounded half up to two decimals. */
    public static double toKilograms(double weightKg) {
        try {
            return new BigDecimal(weightKg * LB_PER_KG).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return weightKg;
        }
    }
}
