/*
 * Fills PrSetDialog's title, list and tip fields from the inflated source view and clears them
 * again on unbind. No click handlers are wired. Each lookup throws if its id is missing, and a
 * second unbind throws too.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PrSetDialog_ViewBinding<T extends PrSetDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PrSetDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'mTvSetTitle'", TextView.class);
    target.mSetRv = Utils.findRequiredViewAsType(source, R.id.set_rv, "field 'mSetRv'", RecyclerView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSetTitle = null;
    target.mSetRv = null;
    target.mTvTip = null;

    this.target = null;
  }
}
