/*
 * Connects a CreditLackDialog to its inflated layout. The constructor looks up the three required
 * views in the source view and stores them in the dialog's fields. It gives the close icon and the
 * link a listener that forwards to the dialog's onClick. The two clickable views are kept here so
 * unbind can detach their listeners, and unbind may run only once per binding.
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

public class CreditLackDialog_ViewBinding<T extends CreditLackDialog> implements Unbinder {
  protected T target;

  private View view2131297033;

  private View view2131298235;

  @UiThread
  public CreditLackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception thrown when iv_close is missing, so a
    // layout without it fails at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297033 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot dismiss and launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onClick'");
    target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
    view2131298235 = view;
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
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvDesc = null;
    target.mTvLink = null;

    // The stored views are the only handle left to their listeners, so those are detached before
    // the references are dropped.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;

    this.target = null;
  }
}
