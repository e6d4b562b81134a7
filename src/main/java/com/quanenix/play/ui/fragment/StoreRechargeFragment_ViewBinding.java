/*
 * Connects the fragment's grid field to its inflated view and clears it again. The constructor
 * looks up R.id.grid_view and throws if that view is missing or of the wrong type.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class StoreRechargeFragment_ViewBinding<T extends StoreRechargeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    // Dropping the target makes any later unbind call fail.
    this.target = null;
  }
}
