/*
 * Extends the base detector to follow one active pointer during multi-touch. Each event refreshes
 * pointerIndex from the active pointer id before the base logic reads coordinates through
 * getPointerX/getPointerY. When the active pointer lifts, the other pointer takes over and
 * lastX/lastY are re-seeded, so the next move's delta does not jump.
 */
package com.sylera.ishow.view.crop;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiPointerGestureDetector extends BaseGestureDetector {

    private int pointerId = -1;
    private int pointerIndex = 0;

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(pointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(pointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The action is masked so that ACTION_POINTER_UP is matched even though the pointer index
        // is encoded in the action's upper bits.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                //skip
                break;
            case MotionEvent.ACTION_UP:
                pointerId = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = Compat.getPointerIndex(ev.getAction());
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == this.pointerId) {
                    // Hands tracking to pointer 1 if pointer 0 lifted, otherwise to pointer 0.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.pointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }
        // Runs before super so the base reads the current active pointer; when no pointer is
        // active, pointer id 0 is looked up.
        pointerIndex = ev.findPointerIndex(pointerId != -1?pointerId:0);
        return super.onTouchEvent(ev);
    }
}
