/*
 * Lets code read and set this layout's height through its layout params, requesting a new layout
 * after each set.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WrapperRelativeLayout extends RelativeLayout {
    public WrapperRelativeLayout(Context context) {
        super(context);
    }

    public WrapperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int layoutHeight;

    public int getH() {
        layoutHeight = getLayoutParams().height;
        return layoutHeight;
    }

    /**
     * Writes straight into the current layout params, so the new height takes effect on the next
     * layout pass.
     */
    public void setH(int layoutHeight) {
        this.layoutHeight = layoutHeight;
        getLayoutParams().height = this.layoutHeight;
        requestLayout();
    }

}
