/*
 * Represents an instant together with its zone offset, using the pattern yyyy-MM-dd'T'HH:mm:ssZ in
 * the US locale, where Z is a numeric offset such as +0100. Parsing applies that offset and wraps
 * the millisecond value. Formatting prints the instant in the formatter's time zone.
 */
package io.pritatec.utils.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeZone extends BaseDate {
    public static final SimpleDateFormat dateTimeZoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    static {
        new SimpleDateFormat("yyyy年MM月dd日'T'HH:mm:ssZ", Locale.US);
    }

    public DateTimeZone() {
    }

    public synchronized static String format(BaseDate date) {
        return dateTimeZoneFormat.format(date);
    }

    /**
     * Null on parse failure; because the offset in the text is applied while parsing, the stored
     * value is an absolute instant.
     */
    public synchronized static DateTimeZone fromString(String string) {
        java.util.Date date = null;
        try {
            date = dateTimeZoneFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }
        return new DateTimeZone(date);
    }

    public DateTimeZone(java.util.Date date) {
        super(date.getTime());
    }

}
