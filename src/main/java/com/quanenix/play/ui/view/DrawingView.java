/*
 * Lets the user draw freehand strokes that are kept in an offscreen ARGB bitmap. touchDown and
 * touchMove build a smoothed Path, and each onDraw paints that path onto the bitmap through
 * mCanvas and then copies the bitmap to the screen, so earlier strokes survive a path reset. The
 * bitmap is created on size change or attach, recycled on detach, and replaced by a blank one when
 * clearBoard flags the next draw.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;

/**
 * 手绘板view
 */

public class DrawingView extends View {

    private final Paint mGesturePaint = new Paint();
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    /**
     * Off-screen canvas that must be pointed at each new bitmap after every createBitmap.
     */
    private Canvas mCanvas = new Canvas();
    /**
     * Last accepted touch point, used as the control point of the next curve segment.
     */
    private float mX, mY;
    private boolean isDrawn;
    /**
     * Set by clearBoard and consumed by the next onDraw, which swaps in a blank bitmap.
     */
    private boolean isClear;

    public DrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGesturePaint.setDither(true);
        mGesturePaint.setFilterBitmap(true);
        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(DimensionUtil.spToPx(context, 4));
        mGesturePaint.setColor(Color.BLACK);

    }


    public boolean isDrawn(){
        return isDrawn;
    };


    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * 按新尺寸创建绘制用的位图
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any drawing on the previous bitmap is discarded on resize.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                isDrawn = true;
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving MOVE and UP events after
        // DOWN.
        return true;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isClear){
            isClear = false;
            // No path is drawn on this frame, and clearBoard already reset mPath, so the fresh
            // bitmap stays blank until the next stroke.
            recyleBitmap();
            mBitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(mBitmap);
        }else {
            if (mBitmap == null || mBitmap.isRecycled()) return;
            // The whole current stroke is redrawn onto the bitmap each frame; earlier strokes
            // remain because the bitmap is never erased here.
            mCanvas.drawPath(mPath, mGesturePaint);
        }
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    /**
     * 手指按下
     */
    private void touchDown(MotionEvent event) {

        // Finished strokes live only in the bitmap, so they are not redrawn.
        mPath.reset();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(x, y);

    }

    private void touchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        // Moves under 3 px on both axes are ignored and do not update mX/mY. Example: from (10,10)
        // to (16,12), dx is 6, so a curve ends at (13,11) with control point (10,10).
        if (dx >= 3 || dy >= 3) {
            // 贝塞尔曲线的终点取上一点与当前点的中点
            float cX = (x + mX) / 2;
            float cY = (y + mY) / 2;

            // 二次贝塞尔，实现平滑曲线；mX, mY为操作点，cX, cY为终点
            mPath.quadTo(mX, mY, cX, cY);

            // 第二次执行时，第一次结束调用的坐标值将作为第二次调用的初始坐标值
            mX = x;
            mY = y;

        }
    }

    public void clearBoard() {
       isClear = true;
       mPath.reset();
       invalidate();
       isDrawn = false;
    }

    private void recyleBitmap(){
        if (mBitmap != null && !mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the bitmap after a detach recycled it, but only once the view has a size;
        // otherwise onSizeChanged creates it.
        if (mBitmap == null && getWidth() > 0 && getHeight() > 0) {
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(mBitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recyleBitmap();
    }
}
