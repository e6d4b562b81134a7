/*
 * FrameLayout that reports the start of each touch gesture to an optional ActionListener before
 * its children see it, without changing how the touch is dispatched.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.quanenix.play.interfs.ActionListener;

public class TouchHidenFrameLayout extends FrameLayout {

    private ActionListener onTouchDown;

    public TouchHidenFrameLayout(Context context) {
        super(context);
    }

    public TouchHidenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHidenFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchDown(ActionListener onTouchDown) {
        this.onTouchDown = onTouchDown;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the callback, so it fires once per gesture; extra fingers
        // arrive as ACTION_POINTER_DOWN and do not match.
        if(ev.getAction() ==MotionEvent.ACTION_DOWN){
            if (onTouchDown != null)
                onTouchDown.onAction();
        }
        // The super result is returned unchanged, so children still receive the down event after
        // the callback.
        return super.dispatchTouchEvent(ev);
    }
}
