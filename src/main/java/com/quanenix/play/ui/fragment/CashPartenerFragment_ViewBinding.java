/*
 * Binds the list view and empty view of CashPartenerFragment from the inflated layout and sets
 * both fields back to null on unbind.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class CashPartenerFragment_ViewBinding<T extends CashPartenerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CashPartenerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in its message.
    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLoadmoreView = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
