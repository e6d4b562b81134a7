/*
 * A RecyclerView that reads and sets its height through its layout params. On every touch release
 * it hides the soft keyboard and, if one was registered, the bottom input panel before normal
 * dispatch.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quanenix.play.ui.view.emoji.KPSwitchConflictUtil;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.sylera.ishow.uitls.InputMethodUtils;

public class WrapperListView extends RecyclerView {
    public WrapperListView(Context context) {
        super(context);
    }

    public WrapperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int layoutHeight;

    /**
     * Reads from the layout params on each call, so it throws NullPointerException if the view has
     * no params yet.
     */
    public int getH() {
        layoutHeight = getLayoutParams().height;
        return layoutHeight;
    }

    public void setH(int layoutHeight) {
        this.layoutHeight = layoutHeight;
        getLayoutParams().height = this.layoutHeight;
        requestLayout();
    }

    private KPSwitchPanelFrameLayout layout;

    /**
     * Until this is called with a panel, a touch release only hides the keyboard.
     */
    public void setBottomInputPanel(KPSwitchPanelFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On release, hide the soft keyboard and the bottom input panel
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodUtils.hideKeyboard(this);
            if (layout != null) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(layout);
            }

        }
        // The event is still passed to RecyclerView after the hide calls, so the list keeps
        // receiving every touch.
        return super.dispatchTouchEvent(event);
    }
}
