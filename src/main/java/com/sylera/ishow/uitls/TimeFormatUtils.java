package com.sylera.ishow.uitls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatUtils {
    static {
        // Replaces the process-wide default time zone when this class loads, before the formatters
        // below are created.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-8")); //使用中国时区
    }

    /**
     * These formatters are shared instances. SimpleDateFormat keeps mutable state, so each one
     * should be used from one thread at a time.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    public static final SimpleDateFormat MINUTE_SECOND_FORMAT = new SimpleDateFormat("mm:ss");

    /**
     * Formats a time in milliseconds with the given formatter.
     * @param time time in milliseconds, e.g. System.currentTimeMillis().
     * @param formatter the format to use.
     * @return the formatted time
     */
    public static String formatTime(long time, SimpleDateFormat formatter) {
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * 3600000 ms is one hour. Shorter durations print as mm:ss, e.g. 90000 gives "01:30"; an hour
     * or more uses HH:mm:ss.
     */
    public static String formatDuration(long duration) {
        if (duration >= 3600000L) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            return formatTime(duration, formatter);
        }
        return formatTime(duration, MINUTE_SECOND_FORMAT);
    }

}
