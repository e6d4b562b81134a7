/*
 * Draws a circular progress ring as one stroked arc whose sweep is proportional to progress over
 * max. The colour, stroke width and max come from styled attributes. setProgress clamps the value
 * and schedules a redraw.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sylera.ishow.R;

/**
 * 自定义圆形进度条
 *
 */
public class RoundProgressView extends View {

    private Paint paint = new Paint();
    /**
     * 画笔宽度
     */
    private float strokeWidth;
    /**
     * 画笔颜色
     */
    private int progressColor;
    /**
     * 最大进度
     */
    private int max;
    /**
     * The drawn sweep is 360 * progress / max degrees.
     */
    int progress;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes missing from XML fall back to red, a 5 px stroke and the current max.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SolnoTorRoundProgressBar);

        progressColor = typedArray.getColor(R.styleable.SolnoTorRoundProgressBar_roundProgressColor, Color.RED);
        strokeWidth = typedArray.getDimension(R.styleable.SolnoTorRoundProgressBar_widthRound, 5);
        max = typedArray.getInteger(R.styleable.SolnoTorRoundProgressBar_max, this.getMax());
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both centre coordinates come from the width, so the ring is laid out for a square view.
        int center = getWidth() / 2;
        // The radius is inset by half the stroke so the stroke stays inside the bounds: a width of
        // 200 and a stroke of 10 give centre 100, radius 95 and an oval from 5 to 195.
        int radius = (int) (center - strokeWidth / 2);
        paint.setAntiAlias(true);
        // 设置宽度
        paint.setStrokeWidth(strokeWidth);
        // 设置画笔颜色
        paint.setColor(progressColor);
        // 设置空心的形式
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius);
        // The arc starts 30 degrees above the 3 o'clock position and sweeps clockwise, so progress
        // 25 of max 100 sweeps 90 degrees.
        canvas.drawArc(oval, -30, (float) (360 * progress) / max, false, this.paint);

    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    /**
     * Negative values throw, values above max are stored as max, and postInvalidate lets callers
     * off the UI thread trigger a redraw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        if (progress > max) {
            progress = max;
        }

        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }
}
