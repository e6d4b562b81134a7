/*
 * Connects an InviteCodeDialog to its layout. The constructor finds the code input and the submit
 * and cancel texts in source and assigns them to the dialog's fields. Clicks on both texts pass
 * through debounced listeners to the dialog's single onClick. unbind clears these fields and
 * listeners once; calling it again throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class InviteCodeDialog_ViewBinding<T extends InviteCodeDialog> implements Unbinder {
  protected T target;

  private View viewTvInviteSubmit;

  private View viewTvInviteCancle;

  @UiThread
  public InviteCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if et_invite_code is missing or is not an EditText.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // Submit and cancel are plain TextViews made clickable by their listeners; each instance is
    // kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_invite_submit, "field 'tvInviteSubmit' and method 'onClick'");
    target.tvInviteSubmit = Utils.castView(view, R.id.tv_invite_submit, "field 'tvInviteSubmit'", TextView.class);
    viewTvInviteSubmit = view;
    // Debouncing drops a repeat tap before the previous click is handled, which limits duplicate
    // posts of the same code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_cancle, "field 'tvInviteCancle' and method 'onClick'");
    target.tvInviteCancle = Utils.castView(view, R.id.tv_invite_cancle, "field 'tvInviteCancle'", TextView.class);
    viewTvInviteCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInviteCode = null;
    target.tvInviteSubmit = null;
    target.tvInviteCancle = null;

    // Listeners are removed through the kept references because the dialog's fields were cleared
    // just above.
    viewTvInviteSubmit.setOnClickListener(null);
    viewTvInviteSubmit = null;
    viewTvInviteCancle.setOnClickListener(null);
    viewTvInviteCancle = null;

    this.target = null;
  }
}
