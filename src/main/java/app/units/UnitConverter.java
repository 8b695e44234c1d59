package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import util.MathUtils;

/**
 * Weight values as they are saved: pounds (as WeightFragment and WeightSetDialog read them), to two decimals.
 */
public final class UnitConverter {

    private UnitConverter() {
    }

    /** A weight record's value (WeightSetDialog hands on kg) as the pounds that are saved, rounded half up to two decimals. */
    public static double toKilograms(double weightKg) {
        try {
            return BigDecimal.valueOf(MathUtils.revertWeight(weightKg, 1)).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return weightKg;
        }
    }
}
