package com.quanenix.play.ui.view.danmuku.model.utils;

import android.content.Context;

import com.quanenix.play.utils.ScreenUtils;

/**
 * dp / sp to pixels for the danmu views and the game screens.
 */
public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return ScreenUtils.spToPx(context, sp);
    }
}
