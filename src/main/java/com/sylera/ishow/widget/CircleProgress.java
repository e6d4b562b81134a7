package com.sylera.ishow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleProgress extends TextView {
    /**
     * Converted with the display density at construction, so later values passed to setStrokeWidth
     * are raw pixels.
     */
    private int strokeWidth = dpToPx(8);
    /**
     * the size of view
     */
    private int viewWidth, viewHeight;
    /**
     * the length of circle radius
     */
    private int radius;
    /**
     * paint of drawing the circles and arc
     */
    private Paint paint = new Paint();
    /**
     * bounds rect
     */
    private Rect bounds = new Rect();
    /**
     * the progress of green arc
     */
    private int progress = 70;
    /**
     * icon zoom rate
     */
    @Deprecated
    float bitmapScale = 0.15f;
    /**
     * icon Bitmap
     */
    private Bitmap bitmap;

    /**
     * color of circle background
     */
    private int backgroundColor = 0xff000000;
    /**
     * color of progress
     */
    private int progressColor = Color.parseColor("#6bb849");
    /**
     * the scale  of circle radius
     */
    private float scale = 0.8f;

    /**
     * color of circle ring
     */
    private int ringColor = Color.parseColor("#CCCCCC");

    /**
     * start angle of arc
     */
    private int startAngle = 270;

    /**
     * Rect to draw arc
     */
    RectF arcRect = new RectF();

    /**
     * listener of progress value change
     */
    private OnValueChangedListener listener;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override protected void onDraw(Canvas canvas) {
        // Radius follows height only. Height 200 gives radius 80, so a view narrower than 160
        // clips at the sides.
        radius = (int) (viewHeight * scale / 2);
        paint.setAntiAlias(true);//消除锯齿
        paint.setColor(backgroundColor);
        //draw background circle
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius+2, paint);
        //set arc rect
        arcRect.set((viewWidth - radius * 2) / 2.0f, (viewHeight - radius * 2) / 2.0f, (viewWidth - radius * 2) / 2.0f + radius * 2, (viewHeight - radius * 2) / 2.0f + radius * 2);
        //draw arc
        paint.setColor(progressColor);
        // Progress is a percent: 70 sweeps 252 degrees clockwise from 270 (the top) as a filled
        // wedge.
        canvas.drawArc(arcRect, startAngle, progress * 3.6f, true, paint);
        //draw circle ring
        paint.setColor(ringColor);
        // A filled circle over the wedge leaves only an outer band strokeWidth wide visible as the
        // arc.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (radius - strokeWidth), paint);
        //draw circle bitmap on the circle
        if (bitmap != null) {
            // Insets each side by bitmapScale of the size: a 160 px rect loses 24 px per side,
            // leaving 112 px.
            int left = (int) (arcRect.width() * bitmapScale);
            int top = (int) (arcRect.height() * bitmapScale);
            // Overwrites arcRect, which the next onDraw resets.
            arcRect.set(arcRect.left+left, arcRect.top+top, arcRect.right - left, arcRect.bottom - top);
            canvas.drawBitmap(bitmap, null, arcRect, null);
        }
        // Text is drawn last, on top of the circle.
        super.onDraw(canvas);
    }

    public int dpToPx(int dp) {
        // Rounds to nearest: 8 dp at density 1.5 gives 12.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * setting the progress value
     *
     * @param value the progress value
     */
    public void setValue(int value) {
        // Values over 100 are ignored and the listener is not called. Negative values are stored.
        if (value > 100) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    /**
     * setting the stroke width for the ring
     *
     * @param strokeWidth the value of stroke width for ring
     */
    public CircleProgress setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        return this;
    }

    /**
     * setting the color for progress arc
     *
     * @param progressColor the  color of progress arc
     */
    public CircleProgress setProgressColor(int progressColor) {
        // There is no invalidate here, so the new color appears on the next redraw.
        this.progressColor = progressColor;
        return this;
    }

    /**
     * setting for ring color
     *
     * @param ringColor the color for ring
     */
    public CircleProgress setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
        return this;
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
