/*
 * Builds lists of year-month labels in yyyy-MM form, newest first, from the device calendar, and
 * formats second counts as minutes and seconds.
 */
package com.sylera.ishow.uitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 获取日期
 */
public class DateUtil {

    /**
     * 实例 2016-09、2016-08、2016-07，2016-06……
     * @return
     */
    public static List<String> getRecentMonths(){
        // Lists this year's months from the current one back to January, then every month of each
        // earlier year down to 2013. Calendar.MONTH is zero-based, hence the + 1. In September
        // 2016 the list starts at 2016-09 and ends at 2013-01.
        List<String> list = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = month; i > 0; i--) {
            String str;
            // Months below 10 get a leading zero, so 9 becomes -09.
            if (i < 10) {
                str = String.valueOf(year)+("-0") + String.valueOf(i);
            }else {
                str = String.valueOf(year)+("-") + String.valueOf(i);
            }
            list.add(str);
        }
        for (int j = year - 1; j > 2012; j--) {
            for (int i = 12; i > 0; i--) {
                String str;
                if (i < 10) {
                    str = String.valueOf(j)+("-0") + String.valueOf(i);
                }else {
                    str = String.valueOf(j)+("-") + String.valueOf(i);
                }
                list.add(str);
            }
        }
        return list;
    }
    /**
     * Starts with this year's months back to January. In September that is already nine entries,
     * and all nine are returned.
     */
    public static List<String> getRecentSixMonths(){
        List<String> list = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = month; i > 0; i--) {
            String str;
            if (i < 10) {
                str = String.valueOf(year)+("-0") + String.valueOf(i);
            }else {
                str = String.valueOf(year)+("-") + String.valueOf(i);
            }
            list.add(str);
        }
        // When there are fewer than six, last year's months from December down are appended until
        // there are six: in March the list is 03, 02, 01, then last year's 12, 11 and 10.
        if (list.size()<6){
            for (int i = 12; i > 0; i--) {
                String str;
                if (i < 10) {
                    str = String.valueOf(year-1)+("-0") + String.valueOf(i);
                }else {
                    str = String.valueOf(year-1)+("-") + String.valueOf(i);
                }
                list.add(str);
                if (list.size()==6){
                    return list;
                }
            }
        }
        return list;
    }


    /**
     * duration is in seconds, split into wholeMinutes and the leftover seconds. Minutes are not
     * capped, so 3725 gives 62:05 and 65 gives 01:05.
     */
    public static String formatDuration(long duration){
        // Seconds are zero-padded in every branch, and minutes below 10 get a leading zero; under
        // a minute the result is 00:45 for 45 or 00:05 for 5.
        int wholeMinutes = (int) (duration / 60);
        int seconds = (int) (duration % 60);
        if (wholeMinutes>0){
            String minutes = wholeMinutes >= 10 ? String.valueOf(wholeMinutes) : "0" + wholeMinutes;
            if (seconds>=10){
                return minutes+":"+seconds;
            }else {
                return minutes+":0"+seconds;
            }
        }else {
            if (seconds>=10){
                return "00:"+seconds;
            }else {
                return "00:0"+seconds;
            }
        }
    }
}
