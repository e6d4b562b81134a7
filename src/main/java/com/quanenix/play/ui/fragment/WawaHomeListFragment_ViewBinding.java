/*
 * Connects the fragment's room grid and its swipe-to-load container to the inflated views and
 * clears both on unbind. Each lookup throws if the view id is missing or holds an unexpected type.
 * unbind may be called only once per binding.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;
import com.quanenix.play.ui.view.GridRecyclerView;

public class WawaHomeListFragment_ViewBinding<T extends WawaHomeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WawaHomeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlvGrid = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRlvGrid'", GridRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on a fragment that may
    // already hold new bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlvGrid = null;
    target.mSwipeToLoadLayout = null;

    this.target = null;
  }
}
