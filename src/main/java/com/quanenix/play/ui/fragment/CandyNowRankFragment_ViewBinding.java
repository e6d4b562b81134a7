/*
 * Binds the ranking list view from the inflated layout into the fragment and clears that field on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class CandyNowRankFragment_ViewBinding<T extends CandyNowRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CandyNowRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RefreshLoadmoreRLV.
    target.mRefreshLoadmoreRlv = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_rlv, "field 'mRefreshLoadmoreRlv'", RefreshLoadmoreRLV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLoadmoreRlv = null;

    this.target = null;
  }
}
