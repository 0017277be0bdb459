/*
 * Represents a date with time of day, read and written with the shared pattern yyyy-MM-dd HH:mm:ss
 * in the US locale. fromString parses the text and wraps the millisecond value, and format renders
 * any BaseDate back to that pattern.
 */
package io.pritatec.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime extends BaseDate {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        new SimpleDateFormat("yyyy年MM月dd日" + " " + "HH:mm:ss", Locale.US);
    }

    public DateTime() {
    }

    public synchronized static String format(BaseDate date) {
        return dateTimeFormat.format(date);
    }

    /**
     * Yields null after printing a ParseException; the class-level lock keeps this method and
     * format from using the shared formatter at the same time.
     */
    public synchronized static DateTime fromString(String string) {
        java.util.Date date = null;
        try {
            date = dateTimeFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }
        return new DateTime(date);
    }

    public DateTime(java.util.Date date) {
        super(date.getTime());
    }

}
