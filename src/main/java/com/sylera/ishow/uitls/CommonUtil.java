/*
 * Static helpers for empty-list checks, click debouncing, a foreground check and null strings.
 */
package com.sylera.ishow.uitls;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * 公用工具集
 */
public class CommonUtil {


    /**
     * 当列表为null 或 size == 0 时返回true
     * @param list
     * @return
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Time of the last click that isFastClick accepted, shared by every caller in the process.
     */
    private static long lastClickTime;
    /**
     * 是否点击过快（过快时不响应事件）
     * @return true 快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected clicks leave lastClickTime unchanged, so the 800 ms window runs from the last
        // accepted click: after one accepted at 1000, a click at 1500 is fast and one at 1900 is
        // not.
        if(0<timeD && timeD<800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    // 判断程序是否在前台，true前台
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only when its name equals the package name exactly and its
            // importance is foreground; a null or empty process list gives false.
            if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static String nullToEmpty(@Nullable String string) {
        return string == null ? "" : string;
    }
}
