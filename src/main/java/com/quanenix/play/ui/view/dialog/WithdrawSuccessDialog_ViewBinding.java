/*
 * Binds WithdrawSuccessDialog's button by id and forwards its clicks to the no-argument onClick;
 * unbind clears the field and detaches the listener.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WithdrawSuccessDialog_ViewBinding<T extends WithdrawSuccessDialog> implements Unbinder {
  protected T target;

  private View knowClickView;

  @UiThread
  public WithdrawSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, or if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'mBtnKnow' and method 'onClick'");
    target.mBtnKnow = Utils.castView(view, R.id.btn_know, "field 'mBtnKnow'", Button.class);
    knowClickView = view;
    // Debouncing drops a second tap that comes before the main thread re-enables clicks, so
    // dismiss is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnKnow = null;

    knowClickView.setOnClickListener(null);
    knowClickView = null;

    this.target = null;
  }
}
