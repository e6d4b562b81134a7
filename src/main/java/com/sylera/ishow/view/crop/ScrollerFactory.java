/*
 * Picks a TouchDetector implementation by the running Android API level, attaches the given
 * GestureListener to it and returns it, so callers get a ready detector from one call.
 */
package com.sylera.ishow.view.crop;

import android.content.Context;
import android.os.Build;

public final class ScrollerFactory {
    public static TouchDetector create(final Context context, final GestureListener listener) {
        final TouchDetector detector;
        // The checks run from oldest to newest, so each branch covers one range: below Eclair,
        // Eclair up to Froyo, then Froyo and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            detector = new BaseGestureDetector(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            detector = new MultiPointerGestureDetector(context);
        } else {
            detector = new FroyoGestureDetector(context);
        }
        detector.setListener(listener);
        return detector;
    }
}
