package io.pritatec.utils.util;

/**
 * Prices as text with two decimals.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    public static String format(double price) {
        return NumberUtils.formatAmount(price);
    }
}
