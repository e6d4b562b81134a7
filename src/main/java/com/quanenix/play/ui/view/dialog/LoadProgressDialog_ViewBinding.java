/*
 * On construction, looks up the TextView in the given source view and stores it in the dialog.
 * unbind nulls it and then the target, so a second unbind fails at the null check.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * Binds loading_text_tv into LoadProgressDialog.loadingTextTv.
 */
public class LoadProgressDialog_ViewBinding<T extends LoadProgressDialog> implements Unbinder {
    protected T target;

    @UiThread
    public LoadProgressDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws an exception naming loadingTextTv if the id is missing or the view is not a
        // TextView.
        target.loadingTextTv = Utils.findRequiredViewAsType(source, R.id.loading_text_tv, "field 'loadingTextTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadingTextTv = null;

        this.target = null;
    }
}
