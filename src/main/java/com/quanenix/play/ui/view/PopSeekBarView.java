/*
 * Turns a vertical drag into one of the steps in nums. The touch height, measured from the bottom,
 * picks one of several equal bands, and index remembers that band. onDraw then fills the track
 * from the bottom up to the band's centre and draws a knob there.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Upright bar of bet steps (bottom: smallest): dragging along it picks a step and tells the
 * listener its amount.
 */
public class PopSeekBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] nums = new int[0];
    /**
     * -1 means no step is picked yet, so no yellow part is drawn; setNums resets it to this.
     */
    private int index = -1;
    private DzPopMore.OnSeekListener listener;

    public PopSeekBarView(Context context) {
        super(context);
    }

    public PopSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekListener(DzPopMore.OnSeekListener listener) {
        this.listener = listener;
    }

    public void setNums(int[] nums) {
        this.nums = nums == null ? new int[0] : nums;
        index = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (nums.length == 0 || getHeight() == 0) return false;
        float fromBottom = Math.max(0, Math.min(getHeight(), getHeight() - event.getY()));
        // The cap covers a touch at the very top, where fromBottom equals the height. For example,
        // with height 300 and 5 steps, y = 100 gives 200 * 5 / 300 = 3.
        int i = Math.min(nums.length - 1, (int) (fromBottom * nums.length / getHeight()));
        if (i != index) {
            index = i;
            // The listener hears only changes of band, not every move inside one band.
            if (listener != null) listener.onChange(nums[i]);
            invalidate();
        }
        // Returning true keeps the move events of the drag coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(getWidth() / 6f);
        canvas.drawLine(cx, 0, cx, getHeight(), paint);
        if (index >= 0 && nums.length > 0) {
            // This is the centre of the picked band: index 3 of 5 on a 300px bar gives 300 - 3.5 *
            // 60 = 90.
            float y = getHeight() - (index + 0.5f) * getHeight() / nums.length;
            paint.setColor(Color.YELLOW);
            canvas.drawLine(cx, getHeight(), cx, y, paint);
            canvas.drawCircle(cx, y, getWidth() / 3f, paint);
        }
    }
}
