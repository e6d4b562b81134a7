/*
 * Looks up the four game tiles in source, stores them on the PrivateRoomBuyDialog and sends each
 * tile's click to its onViewClicked. A copy of each tile view is kept here so unbind can remove
 * the listeners. unbind also clears the dialog's fields and marks the binding as cleared, and
 * calling it again throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PrivateRoomBuyDialog_ViewBinding<T extends PrivateRoomBuyDialog> implements Unbinder {
  /**
   * Nulled by unbind, which also uses it as the already-cleared check.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this exact view.
   */
  private View nhwcView;

  private View cyjlView;

  private View sswdView;

  private View lrsView;

  @UiThread
  public PrivateRoomBuyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.layout_nhwc, "field 'mLayoutNhwc' and method 'onViewClicked'");
    target.mLayoutNhwc = Utils.castView(view, R.id.layout_nhwc, "field 'mLayoutNhwc'", LinearLayout.class);
    nhwcView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // it, so a fast double tap opens the room dialog through one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cyjl, "field 'mLayoutCyjl' and method 'onViewClicked'");
    target.mLayoutCyjl = Utils.castView(view, R.id.layout_cyjl, "field 'mLayoutCyjl'", LinearLayout.class);
    cyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sswd, "field 'mLayoutSswd' and method 'onViewClicked'");
    target.mLayoutSswd = Utils.castView(view, R.id.layout_sswd, "field 'mLayoutSswd'", LinearLayout.class);
    sswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lrs, "field 'mLayoutLrs' and method 'onViewClicked'");
    target.mLayoutLrs = Utils.castView(view, R.id.layout_lrs, "field 'mLayoutLrs'", LinearLayout.class);
    lrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutNhwc = null;
    target.mLayoutCyjl = null;
    target.mLayoutSswd = null;
    target.mLayoutLrs = null;

    // Detaching the listeners releases their reference to target, so the tiles no longer keep the
    // dialog reachable.
    nhwcView.setOnClickListener(null);
    nhwcView = null;
    cyjlView.setOnClickListener(null);
    cyjlView = null;
    sswdView.setOnClickListener(null);
    sswdView = null;
    lrsView.setOnClickListener(null);
    lrsView = null;

    // Clearing target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
