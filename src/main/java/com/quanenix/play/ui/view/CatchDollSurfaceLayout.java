/*
 * Measures to the full width it is offered and forces a height of 1.1 times that width, then
 * passes both as exact specs to RelativeLayout. For example, a width of 1000px gives a height of
 * 1100px.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CatchDollSurfaceLayout extends RelativeLayout {

    public CatchDollSurfaceLayout(Context context) {
        super(context);
    }

    public CatchDollSurfaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width spec, getDefaultSize returns the 0 passed here, so both the
        // width and the height would be zero.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int)(childWidthSize * 1.1), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
