/*
 * Lets code read and set this layout's width through its layout params, requesting a new layout
 * after each change.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WrapperLinearLayout extends LinearLayout {
    public WrapperLinearLayout(Context context) {
        super(context);
    }

    public WrapperLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private int layoutWidth;

    /**
     * Reads from the layout params on each call, so the view must already have params; otherwise
     * getLayoutParams() returns null and this throws NullPointerException.
     */
    public int getW() {
        layoutWidth = getLayoutParams().width;
        return layoutWidth;
    }

    public void setW(int layoutWidth) {
        this.layoutWidth = layoutWidth;
        getLayoutParams().width = this.layoutWidth;
        requestLayout();
    }
}
