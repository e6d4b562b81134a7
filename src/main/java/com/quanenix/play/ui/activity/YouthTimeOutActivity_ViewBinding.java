/*
 * Binds the lock screen's code-entry view to its field and sends confirm-button clicks to the
 * activity's onClick; unbind undoes both and can run only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.VerificationCodeView;

public class YouthTimeOutActivity_ViewBinding<T extends YouthTimeOutActivity> implements Unbinder {
  protected T target;

  private View viewBtnConfirm;

  @UiThread
  public YouthTimeOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPwdCode = Utils.findRequiredViewAsType(source, R.id.pwd_code, "field 'mPwdCode'", VerificationCodeView.class);
    // The button has no field on the activity, so this view is kept only here, for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPwdCode = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
