/*
 * Contract for detectors that consume MotionEvents, report scaling and forward gestures to a
 * GestureListener.
 */
package com.sylera.ishow.view.crop;

import android.view.MotionEvent;

public interface TouchDetector {

    boolean onTouchEvent(MotionEvent event);

    boolean isScaling();

    void setListener(GestureListener listener);
}
