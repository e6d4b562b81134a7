/*
 * Binds an ExChangeStepDialog's close icon and two text views from a source hierarchy and sends
 * clicks on the close icon and the copy button to its onClick. The copy button is looked up only
 * for its listener and is never stored on the dialog. unbind nulls the three fields, detaches both
 * listeners and clears the target, and throws if called a second time.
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

public class ExChangeStepDialog_ViewBinding<T extends ExChangeStepDialog> implements Unbinder {
  protected T target;

  private View view2131297033;

  /**
   * Holds the copy button, which has no field on the dialog, only so its listener can be detached.
   */
  private View view2131296374;

  @UiThread
  public ExChangeStepDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvExchangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'mTvExchangeTitle'", TextView.class);
    target.mTvExchangeContent = Utils.findRequiredViewAsType(source, R.id.tv_exchange_content, "field 'mTvExchangeContent'", TextView.class);
    // Only the method is named in the description, since this view backs no field.
    view = Utils.findRequiredView(source, R.id.btn_copy_code, "method 'onClick'");
    view2131296374 = view;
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

    target.mIvClose = null;
    target.mTvExchangeTitle = null;
    target.mTvExchangeContent = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
