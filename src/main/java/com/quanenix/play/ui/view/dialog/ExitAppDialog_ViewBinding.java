/*
 * Binds the three text items of an ExitAppDialog from a source hierarchy and sends a click on any
 * of them to the dialog's onClick, which tells them apart by view id. The constructor handles the
 * items one after another with the same find, cast, store and listen steps. unbind reverses that:
 * it nulls the fields, removes the three listeners and drops the target, and a second call throws
 * IllegalStateException.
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

public class ExitAppDialog_ViewBinding<T extends ExitAppDialog> implements Unbinder {
  protected T target;

  /**
   * The three view fields exist only so unbind can detach each listener without looking the views
   * up again.
   */
  private View view2131298149;

  private View view2131298188;

  private View view2131298124;

  @UiThread
  public ExitAppDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gc_submit, "field 'tvGcSubmit' and method 'onClick'");
    target.tvGcSubmit = Utils.castView(view, R.id.tv_gc_submit, "field 'tvGcSubmit'", TextView.class);
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onClick'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_app, "field 'tvExitApp' and method 'onClick'");
    target.tvExitApp = Utils.castView(view, R.id.tv_exit_app, "field 'tvExitApp'", TextView.class);
    view2131298124 = view;
    // Each listener is debounced, so quick repeated taps on an item are filtered out before they
    // reach onClick.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGcSubmit = null;
    target.tvInviteFriend = null;
    target.tvExitApp = null;

    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;
    view2131298124.setOnClickListener(null);
    view2131298124 = null;

    this.target = null;
  }
}
