package numbers;

/** Weight unit conversion. */
public final class UnitConverter {

    private static final double LB_PER_KG = 2.2046226218487757;

    private UnitConverter() {
    }

    /** Pounds to kilograms. */
    public static double convert(double pounds) {
        return pounds / LB_PER_KG;
    }
}
