/*
 * Binds FollowerUnlockDialog's unlock and cancel views, both typed as TextView. Clicks on either
 * go to the dialog's onViewClicked, which tells them apart by id. Lookups run in the constructor
 * and throw if a view is missing or is not a TextView. unbind nulls both fields, detaches both
 * listeners, and can run only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FollowerUnlockDialog_ViewBinding<T extends FollowerUnlockDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the unlock view.
   */
  private View view2131296494;

  /**
   * Held only so unbind can remove the listener from the cancel view.
   */
  private View view2131296355;

  @UiThread
  public FollowerUnlockDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'mBtnUnlock' and method 'onViewClicked'");
    // castView accepts any TextView, so a Button in the layout also passes, because Button extends
    // TextView.
    target.mBtnUnlock = Utils.castView(view, R.id.btn_unlock, "field 'mBtnUnlock'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
    view2131296355 = view;
    // Filters rapid repeat clicks, so one quick double tap on unlock does not post two remove
    // requests.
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
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnUnlock = null;
    target.mBtnCancle = null;

    // Removing the listeners breaks the link from the views back to the dialog.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    this.target = null;
  }
}
