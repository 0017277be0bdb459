/*
 * Formats dates with a pattern chosen by the caller and turns millisecond spans into compact day,
 * hour, minute and second text. formatTimeUntil measures from the current clock to a target date
 * and passes the difference to formatDuration.
 */
package io.pritatec.utils.util.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static String formatDate(String pattern, java.util.Date date) {
        // Uses the device's default locale, unlike the fixed US locale of the date classes.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * units must hold at least four labels, in day, hour, minute, second order. Example: 90061000
     * ms splits into 1 day, 1 hour, 1 minute and 1 second, and each number is followed by its
     * label.
     */
    public static String formatDuration(long millis, String[] units) {
        StringBuilder dateStringBuilder = new StringBuilder();
        long Days = millis / (1000 * 60 * 60 * 24);
        long Hours = (millis / (1000 * 60 * 60) - Days * 24);
        long Min = (millis / (1000 * 60) - Days * 24 * 60 - Hours * 60);
        long Seconds = (millis / 1000 - Days * 24 * 60 * 60 - Hours * 60 * 60 - Min * 60);
        if (Days > 0) {
            dateStringBuilder.append(Days);
            dateStringBuilder.append(units[0]);
        }
        // Hours are printed, even as zero, once the span exceeds a day, and minutes likewise once
        // it exceeds an hour. So 3600500 ms prints 1 hour, 0 minutes and 0 seconds.
        if (millis > 1000 * 60 * 60 * 24 || Hours > 0) {
            dateStringBuilder.append(Hours);
            dateStringBuilder.append(units[1]);
        }
        if (millis > 1000 * 60 * 60 || Min > 0) {
            dateStringBuilder.append(Min);
            dateStringBuilder.append(units[2]);
        }
        // Seconds are appended whenever they are non-negative. A span of -5000 ms prints no part
        // at all and returns an empty string.
        if (Seconds >= 0) {
            dateStringBuilder.append(Seconds);
            dateStringBuilder.append(units[3]);
        }
        return dateStringBuilder.toString();
    }

    public static String formatTimeUntil(java.util.Date date, String[] units) {
        if (date == null) {
            return null;
        }
        // Negative when the date has already passed.
        final long diff = date.getTime() - System.currentTimeMillis();
        return formatDuration(diff, units);
    }

}
