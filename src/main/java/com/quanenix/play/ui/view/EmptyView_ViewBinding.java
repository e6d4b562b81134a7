/*
 * ButterKnife binding for EmptyView. The constructor looks up R.id.text in source and stores it in
 * the target, and unbind clears that reference.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * Binds text into EmptyView.mText.
 */
public class EmptyView_ViewBinding<T extends EmptyView> implements Unbinder {
    protected T target;

    @UiThread
    public EmptyView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the view is missing or of another
        // type, so a layout change breaks binding at once.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mText = null;

        this.target = null;
    }
}
