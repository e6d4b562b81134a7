/*
 * Turns a single pointer's touch stream into drag and fling callbacks for a GestureListener. A
 * down event records the position and starts a VelocityTracker. Move events stay silent until the
 * distance from the last recorded point reaches the touch slop; after that, each delta is reported
 * and the point advances. An up event reports a fling if the velocity on either axis reaches the
 * minimum fling velocity. The tracker is recycled on up or cancel. Subclasses choose the pointer
 * through getPointerX/getPointerY, and setListener must be called before a drag arrives.
 */
package com.sylera.ishow.view.crop;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements TouchDetector {

    final float minimumFlingVelocity;
    final float touchSlop;
    float lastX;
    float lastY;
    protected GestureListener listener;
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    public BaseGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    float getPointerX(MotionEvent ev) {
        return ev.getX();
    }

    float getPointerY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                } else {
                    Log.i("CupcakeGestureDetector", "Velocity tracker is null");
                }

                lastX = getPointerX(ev);
                lastY = getPointerY(ev);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = getPointerX(ev);
                final float y = getPointerY(ev);
                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!isDragging) {
                    // The distance is measured from the down point, because lastX/lastY do not
                    // move before dragging starts. For example, dx 3 and dy 4 give 5, which is
                    // compared with the slop. Once true, the flag stays set until the next down.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    // The point advances only while dragging, so each onDrag delta is the movement
                    // since the previous reported move.
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getPointerX(ev);
                        lastY = getPointerY(ev);

                        velocityTracker.addMovement(ev);
                        // A units value of 1000 yields velocities in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // The faster axis decides: for example, vX -1200 and vY 300 compare 1200
                        // against the minimum.
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity)) {
                            // The fling receives the up position and the negated velocities.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Every event is consumed, including action types not handled above.
        return true;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public void setListener(GestureListener listener) {
        this.listener = listener;
    }
}
