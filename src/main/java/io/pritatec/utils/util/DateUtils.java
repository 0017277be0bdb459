/*
 * Date and duration helpers built on SimpleDateFormat and Calendar. Each call creates its own
 * formatter, and failed parses are printed and mapped to 0 or an empty string instead of being
 * thrown.
 */
package io.pritatec.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    /**
     * Month runs from 1 to 12; any other value, 2 included, falls through to the February rule.
     */
    public static int getDaysInMonth(int year, int month) {
        final String[] days31 = {"1", "3", "5", "7", "8", "10", "12"};
        final String[] days30 = {"4", "6", "9", "11"};
        List<String> list31 = Arrays.asList(days31);
        List<String> list30 = Arrays.asList(days30);
        if (list31.contains(String.valueOf(month))) {
            return 31;
        }
        if (list30.contains(String.valueOf(month))) {
            return 30;
        }
        // Gregorian leap rule: 2024 and 2000 give 29, while 1900 and 2023 give 28.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
    }

    /**
     * Uses the default locale. An unparseable string gives 0, so a failure cannot be told apart
     * from a date that maps to 0.
     */
    public static long parseToMillis(String dateString, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        long millis = 0;
        try {
            millis = dateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    public static String formatDate(String dateString, String oldFormat, String newFormat) {
        SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldFormat);

        Date dateTime = null;
        try {
            dateTime = oldDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormat);

        // A parse failure has already returned an empty string, so dateTime is set here.
        return newDateFormat.format(dateTime);
    }

    public static String getToday() {
        return formatNow("yyyy-MM-dd");
    }

    /**
     * A null format gives an empty string; otherwise the current time is formatted in the default
     * locale and time zone.
     */
    public static String formatNow(String format) {
        String date = "";

        if (format != null) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            date = sdf.format(calendar.getTime());
        }

        return date;
    }

    // Splits a duration into zero-padded day, hour, minute and second parts; days are capped at 99.
    public static String[] splitDuration(long millis) {
        // Indexes 0 to 3 hold days, hours, minutes and seconds, each at least two digits.
        String[] timeParts = new String[4];

        // Each unit subtracts the larger units already taken. 90061000 ms gives day 1, hour 25 -
        // 24 = 1, minute 1501 - 1440 - 60 = 1 and second 1, so the result is
        // {"01","01","01","01"}.
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = millis / (1000 * 60 * 60) - day * 24;
        long min = millis / (1000 * 60) - day * 24 * 60 - hour * 60;
        long second = millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

        if (day > 0) {
            // Capping changes only the day text. Hours, minutes and seconds stay the true
            // remainders, so 100 days 5 hours reads as 99 and 05.
            if (day > 99) {
                timeParts[0] = "99";
            } else if (day < 10) {
                timeParts[0] = "0" + String.valueOf(day);
            } else {
                timeParts[0] = String.valueOf(day);
            }
        } else {
            timeParts[0] = "00";
        }
        if (millis > 24 * 60 * 60 * 1000 || hour > 0) {
            if (hour < 10) {
                timeParts[1] = "0" + String.valueOf(hour);
            } else {
                timeParts[1] = String.valueOf(hour);
            }
        } else {
            timeParts[1] = "00";
        }
        if (millis > 60 * 60 * 1000 || min > 0) {
            if (min < 10) {
                timeParts[2] = "0" + String.valueOf(min);
            } else {
                timeParts[2] = String.valueOf(min);
            }
        } else {
            timeParts[2] = "00";
        }
        // Negative durations divide toward zero, so every part is zero or negative and the result
        // is all "00".
        if (second >= 0) {
            if (second < 10) {
                timeParts[3] = "0" + String.valueOf(second);
            } else {
                timeParts[3] = String.valueOf(second);
            }
        } else {
            timeParts[3] = "00";
        }

        return timeParts;
    }

}
