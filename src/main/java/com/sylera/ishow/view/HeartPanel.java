/*
 * Draws fading heart bitmaps that float upward on a transparent SurfaceView kept above other
 * windows. addHearts builds one GiftFlyAnimator per heart, each on a random cubic path from the
 * bottom centre to beyond the top edge, then queues and starts it. onFlyEnd is registered as each
 * animator's end listener and removes that animator from the queue. A thread started in
 * surfaceCreated redraws every queued heart while the queue has entries and sleeps 10 ms while it
 * is empty. The queue and the running and drawing flags are shared between the UI thread and that
 * thread, and surfaceDestroyed stops the loop and empties the queue.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sylera.ishow.R;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description： 礼物爱心区 <br/>
 */

public class HeartPanel extends SurfaceView implements
        SurfaceHolder.Callback, GiftFlyAnimator.FlyEndListener {
    private SurfaceHolder holder;
    private Bitmap heartBitmap;
    private Matrix matrix = new Matrix();
    private Random random = new Random();
    private int viewWidth;
    private int viewHeight;
    /**
     * Thread-safe queue that the draw thread reads while addHearts and onFlyEnd write to it.
     */
    private LinkedBlockingQueue<GiftFlyAnimator> hearts = new LinkedBlockingQueue<>();
    private boolean running = true;
    private final Paint paint = new Paint();
    /**
     * Read by the draw thread under this panel's lock, so surfaceDestroyed can stop drawing
     * between frames.
     */
    private boolean drawing = true;

    public HeartPanel(Context context) {
        super(context);
        initView();
    }

    public HeartPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    private void initView() {
        getHolder().addCallback(this);

        // Decoded once and scaled to 1.2 times its size, so a 50×40 bitmap becomes 60×48; only the
        // scaled copy is kept and drawn.
        Bitmap heart = BitmapFactory.decodeResource(getResources(),
                R.drawable.solnotor_gf_181);
        heartBitmap = Bitmap.createScaledBitmap(heart,
                (int) (heart.getWidth() * 1.2),
                (int) (heart.getHeight() * 1.2), false);
        heart.recycle();
        this.holder = getHolder();
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.setKeepScreenOn(true);

        paint.setStyle(Paint.Style.STROKE);
    }

    public void addHearts(int count) {
        for (int i = 0; i < count; i++) {
            final GiftFlyAnimator heart = createHeart();
            hearts.offer(heart);
            heart.start();
        }
    }

    private GiftFlyAnimator createHeart() {
        // The duration argument grows with the view height at 4.5 per pixel, so a 400 px tall view
        // gives 1800.
        GiftFlyAnimator animator = new GiftFlyAnimator((long) (viewHeight * 4.5));
        animator.setEndListener(this);

        Path path = new Path();
        animator.setBitmap(heartBitmap);
        int bitmapWidth = animator.getBitmap().getWidth();
        // Uses the size from onSizeChanged; before layout viewWidth is 0, and random.nextInt(0)
        // below throws IllegalArgumentException.
        path.moveTo(viewWidth / 2 - bitmapWidth / 2, viewHeight - bitmapWidth / 2);
        // The first control point lies in the middle 80% of the width and 80–90% down, and the
        // second in the middle 60% and 20–40% down. The end point sits at a random x, one bitmap
        // width above the top, so the heart leaves the view.
        path.cubicTo(
                viewWidth * 0.1f + random.nextFloat() * 0.8f * viewWidth,
                viewHeight * 0.8f + random.nextFloat() * 0.1f * viewHeight,
                viewWidth * 0.2f + random.nextFloat() * 0.6f * viewWidth,
                viewHeight * 0.2f + random.nextFloat() * 0.2f * viewHeight,
                random.nextInt(viewWidth),
                -bitmapWidth);
        animator.setPath(path);
        return animator;
    }

    private void drawHearts(Canvas canvas) {
        // Wipes the whole surface to transparent so hearts from the previous frame do not remain.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The LinkedBlockingQueue iterator is weakly consistent, so hearts removed by
        // onFlyEnd during this loop do not throw ConcurrentModificationException.
        for (GiftFlyAnimator heart : hearts) {
            if (!running) break;
            // Fades linearly with progress; at progress 0.25 the alpha is (1 - 0.25) * 255 = 191.
            paint.setAlpha((int) ((1 - heart.getProgress()) * 255));
            float[] pathPoint = heart.getPosition();
            int bw = heart.getBitmap().getWidth();
            int bh = heart.getBitmap().getHeight();
            float scale = heart.getScale();
            // With scale 1 and rotation 0 the two translations cancel, so the bitmap's top-left
            // corner lands on the path point; scaling and rotation by getOffsetX() degrees pivot
            // on (bw/2, bh/2) in between.
            matrix.setTranslate(-bw / 2, -bh / 2);
            if (scale != 1) {
                matrix.postScale(scale, scale, bw / 2, bh / 2);
            }
            matrix.postRotate(heart.getOffsetX(), bw / 2, bh / 2);
            matrix.postTranslate(bw / 2 + pathPoint[0], bh / 2 + pathPoint[1]);

            canvas.drawBitmap(heart.getBitmap(), matrix, paint);
        }
    }

    @Override
    public void onFlyEnd(GiftFlyAnimator animator) {
        // Dropping the finished animator from the queue stops the draw loop from painting it.
        hearts.remove(animator);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Both flags are reset so that a recreated surface gets a fresh draw thread.
        running = true;
        drawing = true;
        new Thread(drawLoop).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        // Clearing the queue makes the loop idle; drawing is set under the lock, so this waits for
        // any frame being drawn to be posted.
        hearts.clear();
        synchronized (this) {
            this.drawing = false;
        }
    }

    private Runnable drawLoop = new Runnable() {
        @Override
        public void run() {
            while (running) {
                if (hearts.isEmpty()) {
                    try {
                        Thread.sleep(10, 0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // The thread ends here; only a later surfaceCreated starts another one.
                if (!holder.getSurface().isValid()) return;
                synchronized (HeartPanel.this) {
                    if (drawing == false) continue;
                    Canvas c = null;
                    // Failures while locking or drawing are dropped, but a canvas that was
                    // obtained is still posted in finally.
                    try {
                        c = holder.lockCanvas();
                        drawHearts(c);
                    } catch (Exception e) {
                    } finally {
                        if (c != null) {
                            try {
                                holder.unlockCanvasAndPost(c);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    };
}
