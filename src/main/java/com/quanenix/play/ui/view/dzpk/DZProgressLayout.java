/*
 * Draws a countdown outline around the layout. When start runs, a rounded-rectangle border is
 * painted onto an offscreen bitmap, then erased bit by bit along its perimeter as a value animator
 * moves from 0 to 1 over the given number of seconds. onSizeChanged builds the paints, the border
 * path, its PathMeasure and the bitmap, so start needs a view that already has a size. Each
 * animator update extends the trail in dPath and asks the handler to invalidate; onDraw then
 * erases that trail from the bitmap and copies the bitmap to the screen. stop cancels the
 * animation and hides the outline.
 */
package com.quanenix.play.ui.view.dzpk;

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
import android.widget.LinearLayout;

import com.quanenix.play.utils.DensityUtils;

public class DZProgressLayout extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Offscreen layer holding the outline; it is created at the view's size and recycled on
     * detach.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path tPath = new Path();
    /**
     * Part of the border covered so far by the animation; wherever it is drawn, the outline is
     * erased.
     */
    private Path dPath = new Path();
    private Paint mPaint = new Paint();
    private Paint mPaintInit = new Paint();
    private PathMeasure mPathMeasure = new PathMeasure();
    private ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1);
    private int width, height;
    private Paint bitPaint;
    private boolean isStop = false;

    public DZProgressLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public DZProgressLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
    }

    private static final int ACTION_DRAW = 1;

    /**
     * Updates reach the view through this handler, which only invalidates; the drawing itself
     * happens in onDraw.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ACTION_DRAW){
                invalidate();
            }
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        height = h;
        width = w;
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAlpha(0);
        // DST_IN scales the destination by the source alpha, and the alpha here is 0, so every
        // pixel the stroke touches becomes transparent. This paint erases rather than paints.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // stroke is an int, so stroke / 2 below uses integer division; for a 3 px stroke the
        // border is inset by 1 px.
        int stroke = DensityUtils.dp2px(getContext(), 1.2f);
        mPaint.setStrokeWidth(stroke);
        // 这里缩进线宽的一半
        RectF rect = new RectF(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2);
        tPath.reset();
        tPath.addRoundRect(rect, 2, 2, Path.Direction.CW);
        mPathMeasure.setPath(tPath, true);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        // Removing before adding keeps a single registration when the size changes more than once.
        mValueAnimator.removeUpdateListener(this);
        mValueAnimator.addUpdateListener(this);

        mPaintInit.setColor(Color.GREEN);
        mPaintInit.setAntiAlias(true);
        mPaintInit.setDither(true);
        mPaintInit.setStyle(Paint.Style.STROKE);
        mPaintInit.setStrokeJoin(Paint.Join.ROUND);
        mPaintInit.setStrokeCap(Paint.Cap.SQUARE);
        mPaintInit.setStrokeWidth(stroke);
        // A fresh bitmap is made on every size change and any outline drawn earlier is lost, so
        // start must run after this.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        mCanvas = new Canvas(mBitmap);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // After stop nothing from the bitmap is drawn, so the outline vanishes even though the
        // bitmap still holds it.
        if (!isStop & mBitmap != null) {
            mCanvas.drawPath(dPath, mPaint);
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    public void setLineColor(int color) {
        if (mPaintInit != null) {
            mPaintInit.setColor(color);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the layer recycled on an earlier detach, once the size is known.
        if (mBitmap == null && width > 0 && height > 0) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas(mBitmap);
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

    public void start(int duration) {
        // Clearing the trail makes a restart begin erasing from the path's start point again.
        dPath.rewind();
        isStop = false;
        // Paints the full border onto the bitmap; the growing trail then removes it piece by
        // piece.
        mCanvas.drawPath(tPath, mPaintInit);
        // duration is in seconds and the animator takes milliseconds, so 15 becomes 15000.
        mValueAnimator.setDuration(duration * 1000);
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
        // 按比例[0,1]计算当前位置在总长度上的距离
        float stop = mPathMeasure.getLength() * value;
        // Example: with a 400 px perimeter and value 0.25, stop is 100 px, and pos is the point a
        // quarter of the way round from where addRoundRect starts the path.
        float[] pos = new float[2];
        mPathMeasure.getPosTan(stop, pos, null);
        // The first update only moves to the starting point; later updates add straight segments
        // between the sampled points.
        if (dPath.isEmpty()) {
            dPath.moveTo(pos[0], pos[1]);
        } else {
            dPath.lineTo(pos[0], pos[1]);
        }
        mHandler.sendMessage(mHandler.obtainMessage(ACTION_DRAW));
    }
}
