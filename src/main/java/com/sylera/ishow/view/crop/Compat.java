package com.sylera.ishow.view.crop;

import android.view.MotionEvent;

public class Compat {
    /**
     * The pointer index carried in a POINTER_DOWN/POINTER_UP action.
     */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
