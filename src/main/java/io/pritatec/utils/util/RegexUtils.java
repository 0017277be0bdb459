package io.pritatec.utils.util;

/**
 * Text checks and conversions by pattern.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    /**
     * The number the text holds, 0 when it holds none.
     */
    public static int stringToInt(String text) {
        return NumberUtils.parseInt(text);
    }

    public static boolean isIdCard(String text) {
        return IdCardUtils.isValidIdCard(text);
    }
}
