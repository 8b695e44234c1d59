/*
 * The currency text is whatever comes before the first digit of the localized price. If that is
 * empty, it is whatever follows the last digit, and if that is empty too, a fixed fallback is
 * used. formatPrice joins this text to the scaled amount.
 */
package app.workout2;

import android.text.TextUtils;

import im.StringDecoder;

import java.math.BigDecimal;

/**
 * Builds a price string from the currency part of a localized price and a scaled amount.
 */
public final class PriceFormatter {

    public static final PriceFormatter INSTANCE = new PriceFormatter();

    private PriceFormatter() {
    }

    private String extractCurrencySymbol(String localizedPrice) {
        String symbol = findPrefix(localizedPrice);
        if (TextUtils.isEmpty(symbol)) {
            symbol = findSuffix(localizedPrice);
        }
        if (TextUtils.isEmpty(symbol)) {
            symbol = StringDecoder.decode("", "");
        }
        return symbol;
    }

    /**
     * For example, "$4.99" gives "$". An empty result means the string starts with a digit or
     * contains none.
     */
    private String findPrefix(String localizedPrice) {
        int length = localizedPrice.length();
        for (int i = 0; i < length; i++) {
            if (Character.isDigit(localizedPrice.charAt(i))) {
                String prefix = localizedPrice.substring(0, i);
                return prefix;
            }
        }
        return "";
    }

    /**
     * Scans from the end: in "4,99 €" the last digit is at index 3, so " €" is returned.
     */
    private String findSuffix(String localizedPrice) {
        int length = localizedPrice.length();
        for (int i = 0; i < length; i++) {
            if (Character.isDigit(localizedPrice.charAt(localizedPrice.length() - i - 1))) {
                String suffix = localizedPrice.substring(localizedPrice.length() - i, localizedPrice.length());
                return suffix;
            }
        }
        return "";
    }

    /**
     * Example: 4990000 micros × 0.5 = 2.495, which is truncated toward zero to 2.49, so "$4.99"
     * yields "$2.49". A suffix symbol is still put in front: "4,99 €" with the same numbers gives
     * " €2.49".
     */
    public final String formatPrice(String localizedPrice, long amountMicros, float priceMultiple) {
        BigDecimal priceDecimal = new BigDecimal(((double) amountMicros) * 1.0d * priceMultiple / 1000000L)
                .setScale(2, BigDecimal.ROUND_DOWN);
        return extractCurrencySymbol(localizedPrice) + priceDecimal.toPlainString();
    }
}
