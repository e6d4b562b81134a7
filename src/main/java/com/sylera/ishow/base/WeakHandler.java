/*
 * Handler that holds its target only weakly; getRef returns null once that target has been
 * garbage-collected, so callers must check.
 */
package com.sylera.ishow.base;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    private WeakReference<T> ref;

    public WeakHandler(T t) {
        ref = new WeakReference<T>(t);
    }

    public T getRef() {
        return ref.get();
    }
}
