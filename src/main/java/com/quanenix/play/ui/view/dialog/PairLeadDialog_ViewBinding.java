/*
 * Attaches the dialog's onClick to ind_gui_know without storing that view on the dialog; the view
 * is kept here only so unbind can detach the listener.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PairLeadDialog_ViewBinding<T extends PairLeadDialog> implements Unbinder {
  protected T target;

  private View mIndGuiKnowView;

  @UiThread
  public PairLeadDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout lacking ind_gui_know throws here, so the guide cannot be bound without its dismiss
    // button.
    view = Utils.findRequiredView(source, R.id.ind_gui_know, "method 'onClick'");
    mIndGuiKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    mIndGuiKnowView.setOnClickListener(null);
    mIndGuiKnowView = null;

    this.target = null;
  }
}
