/*
 * Draws a translucent white ring into an offscreen square bitmap, then wipes it away clockwise
 * from the top over a given duration. onSizeChanged builds the circle path, both paints and the
 * bitmap. start paints the full ring and runs a linear 0-to-1 animator. Each animation update
 * extends dPath to the matching point on the circle and posts a redraw. onDraw strokes dPath onto
 * the bitmap with the erasing paint and then draws the bitmap. When the animation ends, or stop is
 * called, isStop suppresses drawing so the ring disappears. Detaching cancels the animator and
 * recycles the bitmap.
 */
package com.quanenix.play.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.quanenix.play.utils.DensityUtils;

public class CatchDollProgressLayout extends RelativeLayout implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private Path tPath = new Path();
    private Path dPath = new Path();
    private Paint mPaint = new Paint();
    private Paint tPaint = new Paint();
    private PathMeasure mPathMeasure = new PathMeasure();
    private ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1);
    private static final int ACTION_DRAW = 0x1;

    private Bitmap mBitmap;
    private Canvas mCanvas = new Canvas();
    private boolean isStop = false;

    public CatchDollProgressLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public CatchDollProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width would produce an empty oval and an invalid bitmap size, so setup waits for
        // a real size.
        if (w == 0) return;

        // Transparent DST_IN stroke: erases the ring from the bitmap along the traced path
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(0);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        int strokeWidth = DensityUtils.dpToPx(getContext(), 7);
        mPaint.setStrokeWidth(strokeWidth);
        // The oval is inset by half the stroke so the whole stroke stays inside the bitmap. For
        // example, width 210 and stroke 21 give 210/2... rather 21/2 = 10, so the oval spans 10 to
        // 200. Only the width is used, which assumes a square view.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, w - strokeWidth / 2);
        tPath.rewind();
        // Starting at -90 degrees puts the first point at the top, and the 360-degree sweep runs
        // clockwise once around.
        tPath.addArc(oval, -90, 360);
        mPathMeasure.setPath(tPath, true);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        // Listeners are removed before being added so that repeated size changes do not register
        // this view twice.
        mValueAnimator.removeUpdateListener(this);
        mValueAnimator.addUpdateListener(this);
        mValueAnimator.removeListener(this);
        mValueAnimator.addListener(this);

        tPaint.setColor(Color.WHITE);
        tPaint.setAntiAlias(true);
        tPaint.setDither(true);
        tPaint.setStyle(Paint.Style.STROKE);
        tPaint.setAlpha(200);
        tPaint.setStrokeWidth(strokeWidth);

        mBitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_4444);
        mCanvas.setBitmap(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing is skipped once stopped and also while no bitmap exists, for example after
        // detach has recycled it.
        if (!isStop & mBitmap != null) {
            mCanvas.drawPath(dPath, mPaint);
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching after detach needs a fresh bitmap because detach recycled the old one. The
        // new bitmap stays blank until start draws the ring again.
        if (mBitmap == null && getWidth() > 0) {
            mBitmap = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_4444);
            mCanvas.setBitmap(mBitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mValueAnimator.cancel();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public void start(int dur) {
        dPath.rewind();
        isStop = false;
        // The full ring is painted into the bitmap on every start, which restores the parts an
        // earlier run erased. This requires mBitmap to have been created first.
        mCanvas.drawPath(tPath, tPaint);
        mValueAnimator.setDuration(dur);
        mValueAnimator.start();
    }

    public void stop() {
        mValueAnimator.cancel();
        isStop = true;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // The fraction is mapped onto the circumference: a value of 0.25 gives the point a quarter
        // of the way clockwise from the top.
        float len = value * mPathMeasure.getLength();
        float[] xy = {0, 0};
        mPathMeasure.getPosTan(len, xy, null);
        // The first sample has to move to its point; every later sample draws a line to its point,
        // so dPath grows as a polyline along the arc.
        if (dPath.isEmpty()) {
            dPath.moveTo(xy[0], xy[1]);

        } else {
            dPath.lineTo(xy[0], xy[1]);
        }
        // The redraw is posted through the handler instead of calling invalidate directly.
        mHandler.sendMessage(mHandler.obtainMessage(ACTION_DRAW));
    }

    /**
     * The default constructor ties this handler to the looper of the thread that creates the view,
     * so invalidate runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ACTION_DRAW) {
                invalidate();
            }
        }
    };

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reaching the end of the animation hides the ring through stop.
        stop();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
