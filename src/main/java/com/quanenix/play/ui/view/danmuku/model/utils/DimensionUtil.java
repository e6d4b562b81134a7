package com.quanenix.play.ui.view.danmuku.model.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp to pixels for the danmu views and the game screens.
 */
public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
