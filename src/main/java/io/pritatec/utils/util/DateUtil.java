package io.pritatec.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Re-formats date text from one pattern to another.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The date in toPattern; the text unchanged when it does not match fromPattern.
     */
    public static String getStringDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
