package com.quanenix.play.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The panel under a chat input that stands in place of the soft keyboard (emoji or more
 * options). Unless told to ignore it, it takes the last keyboard height seen by KeyboardUtil.
 */
public class KPSwitchPanelFrameLayout extends FrameLayout {
    private boolean ignoreRecommendHeight;

    public KPSwitchPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIgnoreRecommendHeight(boolean ignoreRecommendHeight) {
        this.ignoreRecommendHeight = ignoreRecommendHeight;
    }

    void refreshHeight(int keyboardHeight) {
        if (ignoreRecommendHeight || keyboardHeight <= 0 || getLayoutParams() == null) return;
        if (getLayoutParams().height != keyboardHeight) {
            getLayoutParams().height = keyboardHeight;
            requestLayout();
        }
    }
}
