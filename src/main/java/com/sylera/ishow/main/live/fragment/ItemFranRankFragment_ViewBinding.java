/*
 * Finds the ranking RecyclerView in the inflated layout and stores it in the fragment's
 * mItemRankRv; unbind clears that field and its own target.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ItemFranRankFragment_ViewBinding<T extends ItemFranRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ItemFranRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if item_fans_rank is missing from the source view or is not a
    // RecyclerView.
    target.mItemRankRv = Utils.findRequiredViewAsType(source, R.id.item_fans_rank, "field 'mItemRankRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemRankRv = null;

    this.target = null;
  }
}
