/*
 * Matches trimmed text against one precompiled address pattern.
 */
package io.pritatec.utils.util;

import java.util.regex.Pattern;

/**
 * Checks e-mail addresses.
 */
public final class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private EmailUtils() {
    }

    public static boolean isEmail(String text) {
        // Null gives false, and the trim means leading and trailing spaces are ignored.
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
