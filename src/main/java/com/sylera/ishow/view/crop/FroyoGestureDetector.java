/*
 * Feeds every touch event first to a platform scale detector and then to the drag detector it
 * extends. The scale detector reports each pinch step's factor and focus point to the shared
 * listener. isScaling is true while a pinch is in progress.
 */
package com.sylera.ishow.view.crop;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch scaling to the multi-pointer drag detector.
 */
@TargetApi(8)
public class FroyoGestureDetector extends MultiPointerGestureDetector {

    private final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor is dropped. Returning false keeps the detector from
                // taking this event as its new baseline, so the next factor is measured from the
                // last accepted one.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
