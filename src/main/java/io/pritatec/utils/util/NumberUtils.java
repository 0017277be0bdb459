/*
 * parseInt tries a plain integer parse, then a BigDecimal parse, and otherwise gives 0;
 * formatAmount fixes two decimals. parse, toInt and formatDecimal are aliases for these.
 */
package io.pritatec.utils.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lenient number parsing (a blank or malformed text gives 0) and amount formatting.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                // Decimals and exponents land here: "12.7" gives 12 and "1e3" gives 1000. intValue
                // keeps only the low 32 bits, so "3000000000" gives -1294967296.
                return new BigDecimal(text.trim()).intValue();
            } catch (NumberFormatException notNumber) {
                return 0;
            }
        }
    }

    public static int parse(String text) {
        return parseInt(text);
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50".
     */
    public static String formatAmount(double amount) {
        // valueOf goes through Double.toString, so 2.675 stays 2.675 and rounds to 2.68.
        // toPlainString avoids exponent form, so 1e10 gives "10000000000.00".
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(double amount) {
        return formatAmount(amount);
    }
}
