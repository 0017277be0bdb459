/*
 * Represents a calendar day that converts to and from text with one shared yyyy-MM-dd formatter in
 * the US locale. fromString parses the text and wraps its millisecond value. format renders any
 * BaseDate with the same formatter, so output from one can be read by the other.
 */
package io.pritatec.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Date extends BaseDate {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        new SimpleDateFormat("yyyy年MM月dd日", Locale.US);
    }

    public Date() {
    }

    /**
     * Both static helpers are synchronized on the class, so format and fromString never use the
     * shared formatter at the same time.
     */
    public synchronized  static String format(BaseDate date) {
        return dateFormat.format(date);
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed; the parse error is only
     * printed.
     */
    public synchronized static Date fromString(String string) {
        java.util.Date date = null;
        try {
            date = dateFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }
        return new Date(date);
    }

    /**
     * Passes only the millisecond timestamp to BaseDate's constructor.
     */
    public Date(java.util.Date date) {
        super(date.getTime());
    }

}
