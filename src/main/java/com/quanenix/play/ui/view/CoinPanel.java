/*
 * Keeps an offscreen ARGB bitmap the same size as the view and stamps coin images onto it, so
 * coins pile up across calls; onDraw copies that bitmap to the screen. Callers pick a spot with
 * getRandomLoc and then pass it to drawGold. initBackground builds the bitmap and canvas on attach
 * and on every size change, and onDetachedFromWindow releases them, so drawing does nothing until
 * the view has a nonzero size. addNum adds a centered "+n" label that rises and fades.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.utils.DensityUtils;

import java.util.Random;

public class CoinPanel extends FrameLayout {
    private final Random mRandom = new Random();
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private int mWidth, mHeight, mCoinSize;
    private Bitmap mGoldImg, mZsImg;
    private TextView addTv;

    public CoinPanel(Context context) {
        super(context);
        // FrameLayout normally skips onDraw for a ViewGroup with no background, so without this
        // the bitmap would never be painted.
        setWillNotDraw(false);
    }

    public CoinPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding here throws away the old bitmap, so any coins drawn before a resize are lost.
        initBackground();
    }

    private void initBackground() {
        // Recycles the previous buffer before allocating a new one, so two full-size bitmaps are
        // not held at the same time.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }

        mWidth = getWidth();
        mHeight = getHeight();
        // Before layout the size is 0, so mBitmap stays null; getRandomLoc and onDraw both rely on
        // that.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }

        mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);

        mGoldImg = BitmapFactory.decodeResource(getResources(), R.drawable.icon_chip_gold);
        mZsImg = BitmapFactory.decodeResource(getResources(), R.drawable.ico_zuanshi);

        // The canvas object is reused across resizes by pointing it at the new bitmap.
        if (mCanvas == null) {
            mCanvas = new Canvas(mBitmap);
        } else {
            mCanvas.setBitmap(mBitmap);
        }
        // The coin size comes from the first image's width and is used for both axes in
        // getRandomLoc, so it assumes square coins of the same size.
        mCoinSize = mGoldImg.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    /**
     * loc holds the top-left x and y, normally from getRandomLoc; isGold picks which decoded image
     * is stamped, and invalidate makes onDraw show the updated bitmap.
     */
    public void drawGold(boolean isGold, float[] loc) {
        if (mCanvas == null) {
            return;
        }
        if (isGold) {
            mCanvas.drawBitmap(mGoldImg, loc[0], loc[1], null);
        }else {
            mCanvas.drawBitmap(mZsImg, loc[0], loc[1], null);
        }
        invalidate();
    }

    public void addNum(int num) {
        // The label is created once and reused; if the previous animation is still showing it, it
        // is removed first, because adding a view that already has a parent throws.
        if (addTv == null) {
            addTv = new TextView(getContext());
            int color = getResources().getColor(R.color.color_e9c300);
            addTv.setTextColor(color);
            addTv.setTextSize(DensityUtils.px2sp(getContext(), getResources().getDimension(R.dimen.sp_size_1)));
            addTv.getPaint().setFakeBoldText(true);

        } else if (indexOfChild(addTv) != -1) {
            removeView(addTv);
        }

        addTv.setText("+" + num);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(addTv, params);
        // The label rises from the center by half the panel height minus its own height, for
        // example 200 - 40 = 160 px on a 400 px panel. Alpha goes 0.5, 1, 0 over 800 ms. On the
        // first call the label's height is still 0 because it has not been laid out.
        ViewAnimator.animate(addTv).translationY(
                0, -getHeight()/2 + addTv.getHeight()
        ).scale(0.8f, 1.1f, 1f).alpha(0.5f, 1f, 0).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                // The check keeps a newer addNum call from being undone if it already removed and
                // re-added the label.
                if (addTv!=null && indexOfChild(addTv)!=-1)
                    removeView(addTv);
            }
        }).interpolator(new AccelerateDecelerateInterpolator()).duration(800L).start();

    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initBackground();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        mCanvas = null;
    }

    /**
     * Each coordinate is nextInt(max) plus nextFloat in [0,1), which gives a value in [0, size -
     * coinSize). For example, width 300 and coin 50 give x in [0, 250), so the coin stays inside
     * the bitmap. Returns null while the size is still 0.
     */
    public float[] getRandomLoc(){
        float[] content;
        final int horizontalMaxNum = mWidth - mCoinSize;
        final int verticalMaxNum = mHeight - mCoinSize;
        if (mHeight != 0 && mWidth != 0){
            float x = mRandom.nextInt(horizontalMaxNum) + mRandom.nextFloat();
            float y = mRandom.nextInt(verticalMaxNum) + mRandom.nextFloat();
            content = new float[2];
            content[0] = x;
            content[1] = y;
        } else {
            return null;
        }
        return content;
    }
}
