/*
 * Shows one toast at a time: each call cancels the previous toast before making a new one. The
 * overloads default to the application context and short duration, so the static field never keeps
 * an activity.
 */
package com.quanenix.play.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanenix.play.app.QuaneNixApplication;

public class ToastUtils {
    public static void showToast(int strId) {
        showToast(QuaneNixApplication.getInstance(), QuaneNixApplication.getInstance().getResources().getText(strId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg) {
        showToast(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        showToast(QuaneNixApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }
    private static Toast toast;
    @SuppressWarnings("ResourceType")
    public static void showToast(Context context, CharSequence msg, int duration) {
        // Cancelling happens before the checks, so a call with an empty message or null context
        // just dismisses the current toast.
        if(toast != null) toast.cancel();
        if (context == null || TextUtils.isEmpty(msg))
            return;
        toast = Toast.makeText(context, msg, duration);
        toast.show();
    }
}
