/*
 * Binds an InviteRoomDialog to its layout. The title, submit and cancel views are stored in the
 * target's fields, and submit and cancel get listeners that forward to target.onClick. unbind
 * clears the fields and detaches the listeners, and throws if called a second time.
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

public class InviteRoomDialog_ViewBinding<T extends InviteRoomDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after tvInviteSubmit has been nulled.
   */
  private View submitView;

  private View cancelView;

  @UiThread
  public InviteRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing under source or is not a TextView.
    target.tvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_submit, "field 'tvInviteSubmit' and method 'onClick'");
    target.tvInviteSubmit = Utils.castView(view, R.id.tv_invite_submit, "field 'tvInviteSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops quick repeat taps, so the submit listener runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_cancle, "field 'tvInviteCancle' and method 'onClick'");
    target.tvInviteCancle = Utils.castView(view, R.id.tv_invite_cancle, "field 'tvInviteCancle'", TextView.class);
    cancelView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInviteTitle = null;
    target.tvInviteSubmit = null;
    target.tvInviteCancle = null;

    // Removing the listeners breaks the link from the views back to the dialog.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
