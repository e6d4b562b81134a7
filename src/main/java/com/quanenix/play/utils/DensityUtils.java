package com.quanenix.play.utils;

import android.content.Context;

/** dp/sp and px conversions under the names the views call. */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return ScreenUtils.spToPx(context, sp);
    }

    public static int spToPx(Context context, float sp) {
        return ScreenUtils.spToPx(context, sp);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
