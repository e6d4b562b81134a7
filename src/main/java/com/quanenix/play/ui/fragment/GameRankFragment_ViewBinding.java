/*
 * Finds the RefreshLoadmoreRLV with id refresh_loadmore_view in the inflated layout and stores it
 * in the fragment. It throws if the view is missing or has another type. unbind nulls that field
 * and then the target, so a second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class GameRankFragment_ViewBinding<T extends GameRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GameRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLoadmoreView = null;

    this.target = null;
  }
}
