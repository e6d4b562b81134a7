/*
 * Static helpers for app-wide actions: starting and stopping the danmu overlay service, vibrating,
 * throttling repeated clicks and checking account strings.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.quanenix.play.service.DanMuService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public static void startDanmu(Context context) {
        // The danmu preference defaults to on, so the service starts unless the user turned it
        // off.
        if (!PrefsUtils.getBoolean("set.danmu", true)) {
            return;
        }

        // From Android M on, the service starts only if the overlay permission is granted, and
        // otherwise nothing happens. Older versions start it unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                context.startService(new Intent(context, DanMuService.class));
            }
        } else {
            context.startService(new Intent(context, DanMuService.class));
        }
    }

    public static void stopDanmu(Context context) {
        context.stopService(new Intent(context, DanMuService.class));
    }

    /*** 震动 */
    public static void vibrate(Activity ac, long milliseconds){
        Vibrator vib = (Vibrator) ac.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    private static long lastClickTime;

    /*** 防止快速点击 */
    public static boolean isFastClick(){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 800 ms of the last accepted one is rejected without moving lastClickTime,
        // so a burst of taps is measured from its first tap. A zero or negative gap counts as a
        // new click.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /***
     *  判断帐号是否是6~20位的的大小写英文字母和阿拉伯数字
     * @param accountStr
     * @return
     *      true  账号是以英文字母(包含大小写)和阿拉伯数字，6到20位
     *      false 账号不符合条件
     */
    public static boolean isValidAccount(String accountStr){
        //匹配6到20位英文字母和阿拉伯数字，的账号
        String accountReg = "^[A-Za-z0-9]{6,20}$";
        Pattern accountPat = Pattern.compile(accountReg);
        Matcher accountMat = accountPat.matcher(accountStr);
        return accountMat.find();
    }
}
