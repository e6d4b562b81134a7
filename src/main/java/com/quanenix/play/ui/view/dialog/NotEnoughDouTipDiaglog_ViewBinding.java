/*
 * Connects the dialog's close icon and description text to its fields, and routes close clicks to
 * onCLick; unbind reverses this and may run only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class NotEnoughDouTipDiaglog_ViewBinding<T extends NotEnoughDouTipDiaglog> implements Unbinder {
  protected T target;

  private View mIvCloseView;

  @UiThread
  public NotEnoughDouTipDiaglog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If iv_close is missing from the layout this lookup throws, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCLick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not reach
    // onCLick twice and finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvDesc = null;

    // The listener is cleared through the kept view so the anonymous listener no longer holds
    // target.
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;

    this.target = null;
  }
}
