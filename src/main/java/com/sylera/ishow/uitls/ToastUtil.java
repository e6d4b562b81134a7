/*
 * Shows toasts through one static Toast, so each new message cancels the one on screen instead of
 * queueing behind it.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * No duplicate Toast util
 */
public class ToastUtil {
    private static Toast  toast;

    
    public static void showToast(Context context,  CharSequence msg){
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is passed on, so the Toast held in the static field is not built
        // on the caller's context.
        showToastDuration(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showToastDuration(Context context, CharSequence msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.show();
    }

}
