/*
 * Finds the refreshable list view in the inflated layout and stores it on the dialog; unbind
 * clears that field and throws if called twice.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class OnlineUserDialog_ViewBinding<T extends OnlineUserDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineUserDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is required, so a layout without refresh_loadmore_view throws here instead of
    // leaving the field null.
    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLoadmoreView = null;

    this.target = null;
  }
}
