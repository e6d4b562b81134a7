/*
 * Looks up the two views the spy-game fragment needs by id and assigns them to its fields, and
 * unbind nulls both and then releases the target.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WhoIsWodiFragment_ViewBinding<T extends WhoIsWodiFragment> implements Unbinder {
    protected T target;


    @UiThread
    public WhoIsWodiFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.wodiLayout = Utils.findRequiredViewAsType(source, R.id.wodi_layout, "field 'wodiLayout'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.wodiLayout = null;
        target.mRoot = null;

        // Dropping the fragment reference is what lets the guard above catch later calls.
        this.target = null;
    }
}
