/*
 * Shows a loading strip by scrolling a horizontally repeating tile bitmap to the left on a
 * translucent SurfaceView. surfaceCreated starts this Runnable on a new thread, and run calls
 * drawFrame about every 40 ms until surfaceDestroyed or release clears running. Each frame clears
 * the canvas, fills a strip dp_233 high with the tile shader, and moves offsetX left by
 * scrollStep.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.sylera.ishow.R;

/**
 * Description： 主播加载 <br/>
 */

public class LiveLoadView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private int offsetX = 0;
    /**
     * Pixels moved per frame; at one frame per 40 ms, 8 px is about 200 px per second.
     */
    private int scrollStep = 8;
    private BitmapShader shader;
    private SurfaceHolder holder;
    private Canvas canvas;
    private Paint paint;

    private Bitmap tile;
    private int rectHeight;
    private int translateY;
    private boolean running;
    private int screenWidth;

    public LiveLoadView(Context context) {
        this(context, null);
    }

    public LiveLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);

        rectHeight = getResources().getDimensionPixelOffset(R.dimen.dp_233);
        holder.setKeepScreenOn(true);
        tile = BitmapFactory.decodeResource(getResources(), R.drawable.solnotor_rolling_tires_mini);
        // REPEAT tiles the bitmap across the width, while CLAMP repeats its edge pixels below the
        // tile's height.
        shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The strip spans the full screen width, not this view's width.
        screenWidth = metrics.widthPixels;
        paint = new Paint();

        paint.setAntiAlias(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            drawFrame();
            long end = System.currentTimeMillis();
            // Sleeps for the rest of a 40 ms budget, so a 15 ms frame is followed by a 25 ms
            // sleep; frames longer than 40 ms run back to back.
            long sleepTime = end - start;
            if (sleepTime < 40) {
                try {
                    Thread.sleep(40 - sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void drawFrame() {
        try {
            // lockCanvas can return null when the surface is not ready, and that frame is then
            // skipped.
            canvas = holder.lockCanvas();
            if (canvas != null) {
                drawScrolling();
            }
        } catch (Exception e) {
            // a failed frame is skipped
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private void drawScrolling() {
        // After the offset passes one screen width it wraps by remainder; with screenWidth 1080,
        // -1088 % 1080 gives -8, since Java keeps the sign.
        if (-offsetX > screenWidth)
            offsetX %= screenWidth;
        // CLEAR erases the last frame, and SRC then makes the shader's pixels replace what is
        // below instead of blending with it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.translate(offsetX, translateY);
        paint.setShader(shader);
        // After translating by offsetX the rect covers screen x from 2*offsetX to screenWidth, so
        // it always reaches the right edge while the shader, which moves with the canvas matrix,
        // scrolls left.
        canvas.drawRect(offsetX, 0, screenWidth - offsetX, rectHeight, paint);
        canvas.restore();
        paint.setShader(null);
        offsetX -= scrollStep;
    }

    public void release() {
        // Stops the draw loop and frees the tile bitmap.
        running = false;
        if (tile != null) {
            tile.recycle();
            tile = null;
        }
    }
}
