/*
 * Renders a view into a new ARGB_8888 bitmap, reports byte sizes, scales, and makes greyscale
 * copies by drawing through a zero-saturation colour filter. The ImageView grey copy uses the
 * drawable's own bitmap when it has one, and otherwise renders the view itself.
 */
package com.quanenix.play.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** Bitmap helpers: a view drawn to a bitmap, sizes, scaling, and the grey copy shown for a dead player. */
public class BitmapUtil {

    public static Bitmap viewToBitmap(View view) {
        // Falls back to the measured size, and never goes below 1, because Bitmap.createBitmap
        // rejects a zero width or height.
        int w = view.getWidth() > 0 ? view.getWidth() : Math.max(1, view.getMeasuredWidth());
        int h = view.getHeight() > 0 ? view.getHeight() : Math.max(1, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return viewToBitmap(view);
    }

    public static long getBitmapSize(Bitmap bitmap) {
        // Returns the bytes held by the pixels, for example 100x100 ARGB_8888 = 40000, and 0 for
        // null.
        return bitmap == null ? 0 : bitmap.getByteCount();
    }

    public static long getSize(Bitmap bitmap) {
        return getBitmapSize(bitmap);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Filtering smooths the result when the size changes.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A grey copy of the bitmap, or null when there is none. */
    public static Bitmap toBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        Bitmap grey = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance and keeps its alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(src, 0, 0, paint);
        return grey;
    }

    /** A grey copy of what the image view shows. */
    public static Bitmap toBitmap(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof BitmapDrawable) {
            return toBitmap(((BitmapDrawable) d).getBitmap());
        }
        // Other drawables are grey-copied from a render of the whole view. A view with zero width
        // or height gives null.
        return toBitmap(view.getWidth() > 0 && view.getHeight() > 0 ? viewToBitmap(view) : null);
    }
}
