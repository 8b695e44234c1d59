package number;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoundingUtils {

    /** The value rounded half up to the given number of decimals. */
    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
