/*
 * Puts the ImageView in matrix mode and keeps its own Matrix as the picture's transform. setScale
 * multiplies into that matrix and pushes it to the view, while getScale and getDisplayRect read it
 * back. The three scale limits are fixed values that setScale does not clamp to.
 */
package com.sylera.ishow.view.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Zooms an ImageView's picture through its image matrix.
 */
public class PhotoAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    /**
     * Reused by every getDisplayRect call, so callers get the same object back and must copy it to
     * keep a value.
     */
    private final RectF displayRect = new RectF();
    private float minimumScale = 1.0f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3.0f;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * No listener is ever set, so taps are not reported.
     */
    public OnPhotoTapListener getOnPhotoTapListener() {
        return null;
    }

    public OnViewTapListener getOnViewTapListener() {
        return null;
    }

    /**
     * The picture's bounds after the matrix, or null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        // Maps the picture's own size through the matrix; for example, a 100×50 picture at scale 2
        // with no translation gives 0,0 to 200,100.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // This is the length of the matrix's first column, so rotation does not change it. Scale 2
        // rotated 90 degrees has scale-x 0 and skew-y 2 and still yields 2.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /**
     * Scales the picture to the given scale about the focus point.
     */
    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        // Scales relative to the current scale: going from 1.5 to 3 gives a factor of 2, applied
        // about the focus point.
        float factor = scale / getScale();
        matrix.postScale(factor, factor, focusX, focusY);
        imageView.setImageMatrix(matrix);
    }
}
