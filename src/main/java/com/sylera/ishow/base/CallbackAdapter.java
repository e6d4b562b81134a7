/*
 * Adapter base that gives subclasses one settable Callback, through which they can pass a position
 * and any object to the code that owns them.
 */
package com.sylera.ishow.base;

import android.support.v7.widget.RecyclerView;

public abstract class CallbackAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAction(int position, Object obj);
    }
}
