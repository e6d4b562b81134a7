/*
 * Keeps the screen's pixel size in static fields and converts dp and sp to pixels with the
 * resources' display metrics. The size fields stay 0 until init or adaptScreen has run with an
 * activity, and they change only when one of them is called again.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Screen size in px (kept in static fields once init or adaptScreen ran) and dp/sp to px
 * conversions. The several names of each conversion are the ones the screens call.
 */
public class ScreenUtils {

    /**
     * init sets width with screenWidth and height with screenHeight, each pair to the same value.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = width = dm.widthPixels;
        screenHeight = height = dm.heightPixels;
    }

    public static void adaptScreen(Activity activity) {
        init(activity);
    }

    public static float dpToFloatPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before the int cast to round to nearest instead of truncating: at density 1.5,
        // 10dp is 15.0 px, and 3dp is 4.5, giving 5 rather than 4.
        return (int) (dpToFloatPx(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2pxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Uses the sp scale, which follows the user's font size setting as well as density,
        // rounded the same way as dpToPx.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimen by name; when it is not found the id is 0 and the height
        // returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideNavigationBar(Activity activity) {
        // Immersive sticky keeps the navigation and status bars hidden until the user swipes from
        // an edge, after which they hide again on their own.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
