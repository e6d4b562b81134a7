/*
 * Assigns the ListView and the no-data FrameLayout of an ExchangeListFragment from its inflated
 * root, throwing IllegalStateException if either is missing or of another class, and nulls both
 * fields in unbind, which throws if called a second time.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ExchangeListFragment_ViewBinding<T extends ExchangeListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.exchangeLv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'exchangeLv'", ListView.class);
    target.mFlNodata = Utils.findRequiredViewAsType(source, R.id.fl_nodata, "field 'mFlNodata'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchangeLv = null;
    target.mFlNodata = null;

    // Cleared last so a repeated unbind is detected.
    this.target = null;
  }
}
