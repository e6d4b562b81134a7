/*
 * Splash image that starts zoomed in and then shrinks slowly. On the first global layout that has
 * a drawable, it centres the image and scales it 1.4 times around the view centre. Starting 300 ms
 * after construction, a repeating task shrinks the shared matrix by 1% about every 16 ms until the
 * image no longer overflows. The layout listener is registered on attach and removed on detach.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.sylera.ishow.R;

public class SplashImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    public SplashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        // Slowly shrink the image every frame until it no longer overflows the view
        postDelayed(new Runnable() {
            @Override
            public void run() {
                getScale();
                RectF rect = getMatrixRectF();
                int drawWidth = (int) rect.width();
                int drawHeight = (int) rect.height();

                // Scaling around the view centre keeps the image centred while it shrinks.
                imageMatrix.postScale(0.99f, 0.99f, getWidth() / 2, getHeight() / 2);
                setImageMatrix(imageMatrix);
                int drawHeightBoard = getResources().getDimensionPixelOffset(R.dimen.dp_17);
                // The test uses the size from before this step's shrink, so one more 1% step runs
                // after the threshold is crossed. The width must exceed the view by at least the
                // dp_17 offset to continue.
                if (drawWidth >= getWidth() + drawHeightBoard && drawHeight >= getHeight())
                    postDelayed(this, 16);
            }
        }, 300);
    }

    /**
     * Reused buffer for reading the matrix's nine values.
     */
    private float[] matrixValues = new float[9];
    private int drawableWidth;
    private int drawableHeight;
    private boolean initialLayout = true;
    /**
     * A single matrix shared by the layout setup and the shrink loop, and each step posts onto it.
     */
    private Matrix imageMatrix = new Matrix();
    Handler handler = new Handler();

    public float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF getMatrixRectF() {
        Matrix matrix = imageMatrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        // With no drawable the rect stays empty, so the shrink loop stops after one step.
        if (null != d) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {

        // Runs once, but if the drawable is still null it returns without clearing the flag, so a
        // later layout tries again.
        if (initialLayout) {
            Drawable d = getDrawable();
            if (null == d) {
                return;
            }
            int width = getWidth();
            int height = getHeight();

            drawableWidth = d.getIntrinsicWidth();
            drawableHeight = d.getIntrinsicHeight();
            // For a 1080x1920 view and a 720x1280 drawable, it translates by 180 and 320, and
            // scaling by 1.4 then gives a centred 1008x1792 image.
            imageMatrix.postTranslate((width - drawableWidth) / 2, (height - drawableHeight) / 2);
            imageMatrix.postScale(1.4f, 1.4f, width / 2, height / 2);
            setImageMatrix(imageMatrix);
            initialLayout = false;
        }
    }


}
