/*
 * A frame layout whose height never shrinks. Each measure pass records the largest height it has
 * been offered and measures again at exactly that height, so offers of 1920 and then 1200 still
 * lay out at 1920.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(Context context) {
        this(context, null);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int maxHeight = 0;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // maxHeight starts at 0 and only grows, so the first pass simply takes the offered size.
        maxHeight = Math.max(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        // Logs the offered spec sizes, not the forced height.
        Log.d("strong", new StringBuffer().append("width ").append(MeasureSpec.getSize(widthMeasureSpec)).append(" high ").append(MeasureSpec.getSize(heightMeasureSpec)).toString());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
