/*
 * Turns durations and timestamps into short Chinese display strings. formatDateTime and
 * formatTimeRange both pass to formatRelativeTime, which compares a time with the current time or
 * a given reference. formatTimeRange takes timestamps in seconds, and all parsing uses the
 * "yyyy-MM-dd HH:mm:ss" pattern in the default time zone.
 */
package com.quanenix.play.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {

    public static String formatRemaining(int second) {
        String time;
        // Integer division truncates before Math.ceil sees the value, so 90,000 s gives 1天, 7,199
        // s gives 1小时 and 59 s gives 0分钟.
        if (second >= 24 * 3600) {
            time = (int) Math.ceil(second / (24 * 3600)) + "天";
        } else if (second < 24 * 3600 && second >= 3600) {
            time = (int) Math.ceil(second / 3600) + "小时";
        } else if (second < 3600) {
            time = (int) Math.ceil(second / 60) + "分钟";
        } else {
            time = "";
        }
        return time;
    }

    /**
     * 时间格式化处理
     */
    public static String formatDateTime(String dateTime) {
        return formatRelativeTime(null, dateTime);
    }

    public static String formatTimeRange(long startTimeStamp, long endTimeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are multiplied by 1000 because SimpleDateFormat formats milliseconds. The end
        // time is then described relative to the start.
        String startTime = format.format(startTimeStamp * 1000);
        String endTime = format.format(endTimeStamp * 1000);
        return formatRelativeTime(startTime, endTime);
    }

    /**
     * 格式化时间
     *
     * @param referenceTime 时间标准
     * @param dateTime   时间
     * @return 时间格式化后的结果
     */
    public static String formatRelativeTime(String referenceTime, String dateTime) {
        SimpleDateFormat sdfFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf_hm = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date curDate = null;
        if (referenceTime == null) {
            curDate = new Date();
        } else {
            try {
                curDate = sdfFull.parse(referenceTime);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        try {
            Date date = sdfFull.parse(dateTime);
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            Calendar today = Calendar.getInstance();
            today.setTime(curDate);

            boolean thisYear = today.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR);
            // A different year shows the full timestamp and a different month shows MM-dd HH:mm,
            // so the branches below only compare days within one month.
            if (!thisYear)
                return sdfFull.format(date);

            boolean thisMonth = today.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH);
            if (!thisMonth)
                return sdf.format(date);

            // day is the calendar-day difference (reference minus date). elapsedSeconds is
            // negative for future times.
            int day = today.get(Calendar.DAY_OF_MONTH) - dateCalendar.get(Calendar.DAY_OF_MONTH);
            long elapsedSeconds = (curDate.getTime() - date.getTime()) / 1000;
            // Branch order matters. Future times become tomorrow, later today, or plain HH:mm,
            // except two days ahead, which becomes 后天. Past times under a minute show HH:mm, up to
            // 60 minutes show minutes ago, and up to 24 hours show hours ago; only then do
            // calendar days decide. With the reference at 10:00, a time two calendar days earlier
            // at 22:00 is 36 hours back, skips the hour branch and gives 前天22:00.
            if (day == -1) {
                return "明天-" + sdf_hm.format(date);
            } else if (day == 0 && elapsedSeconds < 0) {
                return "今天-" + sdf_hm.format(date);
            } else if (day != -2 && elapsedSeconds / 60 < 1) {
                return sdf_hm.format(date);
            } else if (elapsedSeconds / 60 >= 1 && elapsedSeconds / 60 <= 60) {
                return elapsedSeconds / 60 + "分钟前";
            } else if (elapsedSeconds / 3600 > 0 && elapsedSeconds / 3600 <= 24) {
                return elapsedSeconds / 3600 + "小时前";
            } else if (day == 1) {
                return "昨天" + sdf_hm.format(date);
            } else if (day == 2) {
                return "前天" + sdf_hm.format(date);
            } else if (day >= 3) {
                return sdf.format(date);
            } else if (day == -1) {
                return "明天" + sdf_hm.format(date);
            } else if (day == -2) {
                return "后天" + sdf_hm.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 00:00:00
     */
    public static String formatSeconds(long seconds) {
        if (seconds < 60) {
            // 45 gives "00:45", 125 gives "02:05" and 3,725 gives "01:02:05". Hours are not
            // wrapped at 24.
            return String.format("00:" + String.format("%02d", seconds));
        } else if (seconds >= 60 && seconds < 3600) {
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        } else if (seconds >= 3600) {
            long hour = seconds / 3600;
            return String.format("%02d:%02d:%02d", hour, (seconds - (int) hour * 3600) / 60, seconds % 60);
        }
        return "";
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getTodayChinese() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }
}
