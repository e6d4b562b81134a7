/*
 * Binds BindingAccountDialog's two input fields and routes confirm-button taps to its onClick. The
 * button is not stored on the dialog; it is kept here only so unbind can detach its listener.
 * unbind clears the fields and the listener, and throws if it is called a second time.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class BindingAccountDialog_ViewBinding<T extends BindingAccountDialog> implements Unbinder {
  protected T target;

  private View view2131296373;

  @UiThread
  public BindingAccountDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtAccountId = Utils.findRequiredViewAsType(source, R.id.et_account_id, "field 'mEtAccountId'", EditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
    // Required lookup, so a layout without btn_confirm fails here at binding time.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the tapped view lets onClick compare its id.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtAccountId = null;
    target.mEtAccountName = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;

    this.target = null;
  }
}
