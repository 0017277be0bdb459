package io.pritatec.utils.util;

import java.util.Locale;

public class StringUtils {
    public static String formatThousands(int quantity) {
        // Grouping follows the default locale: 1234567 gives "1,234,567" in English.
        return String.format(Locale.getDefault(), "%,d", quantity);
    }

    /**
     * True when no argument is non-blank; a null or empty array also counts as all blank.
     */
    public static boolean isAllBlank(String... objects) {
        if (objects == null) {
            return true;
        }

        boolean result = false;
        for (String object : objects) {
            if (isAllNotBlank(object)) {
                result = true;
                break;
            }
        }

        return !result;
    }

    public static boolean hasBlank(String... objects) {
        if (objects == null) {
            return true;
        }

        for (String object : objects) {
            // A string of only whitespace counts as blank.
            if (object == null || object.isEmpty() || object.trim().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    public static boolean equalsNotNull(String key1, String key2) {
        // Blank strings never compare equal, not even to each other.
        if (hasBlank(key1, key2)) {
            return false;
        }

        return key1.equals(key2);
    }

    public static boolean isAllNotBlank(String... objects) {
        // A null array gives false; an empty array gives true.
        if (objects == null) {
            return false;
        }

        for (String object : objects) {
            if (hasBlank(object)) {
                return false;
            }
        }

        return true;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
