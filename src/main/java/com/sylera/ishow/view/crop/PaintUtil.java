/*
 * Each call creates a new Paint, so callers can change one without affecting another.
 */
package com.sylera.ishow.view.crop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Paints of the crop overlay: the dimmed surround, the window's border and its guidelines.
 */
public class PaintUtil {

    public static Paint newOverlayPaint(Context context) {
        Paint paint = new Paint();
        // A dark blue-grey at alpha 204 of 255, about 80 % opaque.
        paint.setColor(Color.argb(204, 0x29, 0x30, 0x3F));
        return paint;
    }

    public static Paint newBorderPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // One density-independent pixel in pixels, for example 3 px at density 3.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
        return paint;
    }

    public static Paint newGuidelinePaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(170, 255, 255, 255));
        // A plain 1 px line, not scaled by screen density.
        paint.setStrokeWidth(1);
        return paint;
    }
}
