/*
 * Formats timestamps given in seconds, and durations, as text. Dates use the device's default time
 * zone, and the day, hour, minute and second labels come from string resources.
 */
package com.zalrimex.app.util;

import com.azoya.cecsfn.R;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.date.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Seconds are converted to milliseconds. Today shows only the time-of-day pattern, yesterday
     * adds the yesterday label before it, older times show the full date and time, and zero or
     * negative input gives an empty string.
     */
    public static String formatTimestamp(long seconds) {
        if (seconds <= 0) {
            return "";
        }

        long millis = seconds * 1000L;
        String output;
        Date date = new Date(millis);
        if (isToday(millis)) {
            output = DateUtils.formatDate(ResourceHelper.getString(R.string.str_time_of_day), date);
        } else if (isYesterday(millis)) {
            output = ResourceHelper.getString(R.string.str_yesterday) + DateUtils.formatDate(ResourceHelper.getString(R.string.str_time_of_day), date);
        } else {
            output = DateUtils.formatDate("yyyy-MM-dd HH:mm", date);
        }

        return output;
    }

    public static String formatSeconds(int secondTime) {
        // Splits the value into days, hours, minutes and seconds without padding, so 90061 gives 1
        // day, 1 hour, 1 minute and 1 second.
        int day = secondTime / 86400;
        secondTime = secondTime - day * 86400;
        int hour = secondTime / 3600;
        secondTime = secondTime - hour * 3600;
        int minute = secondTime / 60;
        secondTime = secondTime - minute * 60;
        String result = day + ResourceHelper.getString(R.string.str_day) + hour + ResourceHelper.getString(R.string.str_hour) + minute + ResourceHelper.getString(R.string.str_minute) + secondTime + ResourceHelper.getString(R.string.str_second);
        return result;
    }

    public static String formatClock(long secondTime) {
        // Hours are not wrapped at 24, and each field is zero-padded below 10, so 3725 gives
        // "01:02:05" and 90000 gives "25:00:00".
        long hour = secondTime / 3600;
        secondTime = secondTime - hour * 60 * 60;
        long minute = secondTime / 60;
        secondTime = secondTime - minute * 60;
        return (hour < 10? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (secondTime < 10 ? "0" + secondTime : secondTime);
    }

    public static String formatDuration(long secondTime) {
        // The same split as formatClock, with the unit strings in place of the colons.
        long hour = secondTime / 3600;
        secondTime = secondTime - hour * 60 * 60;
        long minute = secondTime / 60;
        secondTime = secondTime - minute * 60;
        return (hour < 10? "0" + hour : hour) + ResourceHelper.getString(R.string.str_hour) + (minute < 10 ? "0" + minute : minute) + ResourceHelper.getString(R.string.str_minute) + (secondTime < 10 ? "0" + secondTime : secondTime) + ResourceHelper.getString(R.string.str_second);
    }

    public static boolean isToday(long millis) {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = new Date();
        calendar.setTime(nowDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long start = calendar.getTime().getTime();

        // Calendar is lenient by default, so hour 24 rolls over to midnight of the next day, which
        // marks the end of today.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long next = calendar.getTime().getTime();

        return (millis >= start && millis < next);
    }

    public static boolean isYesterday(long millis) {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = new Date();
        calendar.setTime(nowDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long today = calendar.getTime().getTime();

        // Yesterday is taken as the 24 hours before today's midnight.
        long aDay = 24 * 60 * 60 * 1000;

        long start = calendar.getTime().getTime() - aDay;
        long next = today;

        return (millis >= start && millis < next);
    }
}
