/*
 * Draws a filled sine-shaped band whose centre line sits level pixels above the bottom. While
 * starting is true, each onDraw shifts the wave by speed, raises level by rise and posts the next
 * frame. After setStarting(false), the next draw posts no further frame, so the animation stops.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A moving water wave drawn over the view's bottom part (or over the whole view when filled):
 * amplitude, wave speed, wave length, rise per frame and colour set by setWaveInfo.
 */
public class WaterWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float amplitude = 20f;
    private float speed = 2f;
    private float waveLength = 40f;
    private float rise = 1f;
    private boolean fillAllView;
    private boolean starting;
    /**
     * Horizontal offset of the sine in pixels; it grows by speed on each animated frame.
     */
    private float phase;
    /**
     * Height of the water line above the bottom in pixels; it stops growing once it reaches the
     * view height.
     */
    private float level;

    public WaterWaveView(Context context) {
        super(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveInfo(float amplitude, float speed, float waveLength, float rise, int color) {
        this.amplitude = amplitude;
        this.speed = speed;
        this.waveLength = waveLength;
        this.rise = rise;
        paint.setColor(color);
        invalidate();
    }

    public void setFillAllView(boolean fillAllView) {
        this.fillAllView = fillAllView;
        invalidate();
    }

    public void setStarting(boolean starting) {
        this.starting = starting;
        invalidate();
    }

    public void resetWave() {
        phase = 0;
        level = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        // The clamp keeps the line at the top when level has grown past the height by up to one
        // rise.
        float top = fillAllView ? 0 : Math.max(0, h - level);
        path.reset();
        path.moveTo(0, h);
        // waveLength is in dp, while amplitude is used as pixels: 40 at density 2 gives an 80px
        // wave. The floor of 1 keeps the divisor non-zero.
        float length = Math.max(1f, waveLength * getResources().getDisplayMetrics().density);
        // Samples every 4px; the last sample may fall short of w, so lineTo(w, h) and close seal
        // the shape along the bottom edge.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, top + amplitude * (float) Math.sin(2 * Math.PI * (x + phase) / length));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        if (starting) {
            phase += speed;
            if (level < h) level += rise;
            postInvalidateOnAnimation();
        }
    }
}
