/*
 * Fills the target's two fields from the inflated source view when constructed, and nulls them
 * again in unbind, which may run only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;

/**
 * Binds swipe_target and swipeToLoadLayout into RefreshLoadmoreRLV.
 */
public class RefreshLoadmoreRLV_ViewBinding<T extends RefreshLoadmoreRLV> implements Unbinder {
    protected T target;

    @UiThread
    public RefreshLoadmoreRLV_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
        // missing or the view is of another type.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;

        // Clearing target makes any later unbind throw at the null check above.
        this.target = null;
    }
}
