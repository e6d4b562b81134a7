/*
 * Attaches a debouncing click listener to the btn_focus_mp view that calls FollowWxDialog.onClick
 * with the clicked view. The button is not stored in any field of the dialog. The lookup throws if
 * the layout lacks that id. unbind removes the listener and may be called only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FollowWxDialog_ViewBinding<T extends FollowWxDialog> implements Unbinder {
  protected T target;

  /**
   * The only reference to the button, kept so unbind can clear its listener.
   */
  private View view2131296410;

  @UiThread
  public FollowWxDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_focus_mp, "method 'onClick'");
    view2131296410 = view;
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
    // Throws on a second call, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    this.target = null;
  }
}
