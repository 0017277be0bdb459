package io.pritatec.utils.util;

/**
 * Checks mainland identity card numbers: 18 characters whose last is the check digit (0-9 or X)
 * computed from the first 17 by the national weights.
 */
public final class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_DIGITS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardUtils() {
    }

    public static boolean isValidIdCard(String number) {
        if (number == null) {
            return false;
        }
        String id = number.trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_DIGITS[sum % 11] == id.charAt(17);
    }

    public static boolean isValidIdCardNumber(String number) {
        return isValidIdCard(number);
    }
}
