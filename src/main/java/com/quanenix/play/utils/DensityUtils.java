package com.quanenix.play.utils;

import android.content.Context;

/** dp/sp and px conversions under the names the views call; the rest come from ScreenUtils. */
public class DensityUtils extends ScreenUtils {

    public static int dipToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
