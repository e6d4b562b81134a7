/*
 * Decodes a drawable resource into a Bitmap through the context's resources; the result is null if
 * the resource can't be decoded.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
