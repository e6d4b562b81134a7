/*
 * ButterKnife view binding for ChatSettingDialog. It looks up the switch and assigns it to the
 * dialog's field, and sends clicks from the close button and from the admin row to the dialog's
 * single onClick, which tells them apart by id. unbind reverses this and may run only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.suke.widget.SwitchButton;

public class ChatSettingDialog_ViewBinding<T extends ChatSettingDialog> implements Unbinder {
  protected T target;

  private View applyAdminView;

  private View closeView;

  @UiThread
  public ChatSettingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The switch needs no click listener here; the dialog attaches its own checked-change
    // listener.
    target.mSetIdiomSwitch = Utils.findRequiredViewAsType(source, R.id.set_idiom_switch, "field 'mSetIdiomSwitch'", SwitchButton.class);
    // Only a method binds to this view, so it is kept just in applyAdminView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_applly_admin, "method 'onClick'");
    applyAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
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
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSetIdiomSwitch = null;

    applyAdminView.setOnClickListener(null);
    applyAdminView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
