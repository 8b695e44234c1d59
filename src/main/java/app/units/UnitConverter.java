package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Weight values as they are saved: kilograms, to two decimals.
 */
public final class UnitConverter {

    private UnitConverter() {
    }

    /** A weight record's value (kept in kg) as the kilograms that are saved, rounded half up to two decimals. */
    public static double toKilograms(double weightKg) {
        try {
            return new BigDecimal(weightKg).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return weightKg;
        }
    }
}
