/*
 * String checks and formatting in which "blank" means null, empty or whitespace only. hasBlank is
 * the base test, and the other blank checks are built on it. Varargs methods treat a null array
 * apart from an array that holds nulls.
 */
package io.pritatec.utils.util;

import java.util.Locale;

public class StringUtils {
    public static String formatThousands(int quantity) {
        // Uses the default locale's grouping, so 1234567 gives "1,234,567" in English locales.
        return String.format(Locale.getDefault(), "%,d", quantity);
    }

    /**
     * True when no argument has non-whitespace text; a null or empty array also gives true.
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

    /**
     * An empty argument list gives false, since no element is blank.
     */
    public static boolean hasBlank(String... objects) {
        if (objects == null) {
            return true;
        }

        for (String object : objects) {
            if (object == null || object.isEmpty() || object.trim().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    public static boolean equalsNotNull(String key1, String key2) {
        // Two blank strings never count as equal here, so ("", "") gives false.
        if (hasBlank(key1, key2)) {
            return false;
        }

        return key1.equals(key2);
    }

    public static boolean isAllNotBlank(String... objects) {
        if (objects == null) {
            return false;
        }

        // An empty argument list passes and gives true.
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

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return hasBlank(text);
    }

    public static boolean isNotBlank(String text) {
        return !hasBlank(text);
    }

    /**
     * True when no argument is null; a null array gives false.
     */
    public static boolean isAllNotNull(Object... objects) {
        if (objects == null) {
            return false;
        }
        for (Object object : objects) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The id a target names: the value of its "id" parameter when it has one, else its last path
     * segment, else the trimmed text itself; null gives "".
     */
    public static String parseId(String target) {
        if (target == null) {
            return "";
        }
        String text = target.trim();
        int idParam = text.indexOf("id=");
        // Only the first "id=" is tested, and it counts only at the start or after a
        // non-alphanumeric character. "item?id=42&x=1" gives "42" and "pid=5" stays "pid=5", while
        // "/users/17" falls through to the slash rule and gives "17".
        if (idParam >= 0 && (idParam == 0 || !Character.isLetterOrDigit(text.charAt(idParam - 1)))) {
            String value = text.substring(idParam + 3);
            int end = value.indexOf('&');
            return end >= 0 ? value.substring(0, end) : value;
        }
        int slash = text.lastIndexOf('/');
        return slash >= 0 ? text.substring(slash + 1) : text;
    }
}
