package numbers;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number texts shown in the weight input. */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * The number in the text rounded half up to one decimal, e.g. "65.04" gives "65.0"; text that
     * is not a number comes back unchanged.
     */
    public static String format(String text) {
        if (text == null) return "";
        try {
            return new BigDecimal(text.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
