/*
 * Binds the two views of IdiomUserFragment's layout into its fields and clears them again. The
 * constructor looks each id up in the inflated view and fails at bind time if a view is missing or
 * has another type. unbind nulls the fields and the stored target, so a second unbind throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import it.sephiroth.android.library.widget.HListView;

public class IdiomUserFragment_ViewBinding<T extends IdiomUserFragment> implements Unbinder {
    protected T target;

    @UiThread
    public IdiomUserFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.guessUserLv = Utils.findRequiredViewAsType(source, R.id.guess_user_lv, "field 'guessUserLv'", HListView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.guessUserLv = null;
        target.mRoot = null;

        this.target = null;
    }
}
