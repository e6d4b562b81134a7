/*
 * LinearLayout that calls an optional ActionListener whenever a gesture starts inside it, then
 * dispatches the touch as normal.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.quanenix.play.interfs.ActionListener;

public class TouchHidenLayout extends LinearLayout {

    private ActionListener onTouchDown;

    public TouchHidenLayout(Context context) {
        super(context);
    }

    public TouchHidenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHidenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchDown(ActionListener onTouchDown) {
        this.onTouchDown = onTouchDown;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The callback runs before any child handles the down event, and a null listener skips it.
        // Move, up and secondary-pointer events never trigger it.
        if(ev.getAction() ==MotionEvent.ACTION_DOWN){
            if (onTouchDown != null)
                onTouchDown.onAction();
        }
        // Returning the super result keeps child click and scroll handling intact.
        return super.dispatchTouchEvent(ev);
    }
}
