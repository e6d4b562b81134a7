/*
 * Fills an ExchangeDialog's head widget, image and text fields from a source hierarchy and routes
 * both the cancel and confirm buttons to the dialog's click method. Neither button is stored on
 * the dialog; each is held here only so unbind can remove its listener. unbind may run once: it
 * nulls the three fields, detaches both listeners and drops the target.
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
import com.quanenix.play.ui.view.WidgetHeadView;

public class ExchangeDialog_ViewBinding<T extends ExchangeDialog> implements Unbinder {
  protected T target;

  private View view2131296355;

  private View view2131296438;

  @UiThread
  public ExchangeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWidgetHead = Utils.findRequiredViewAsType(source, R.id.widget_head, "field 'mWidgetHead'", WidgetHeadView.class);
    target.mIvDrawbg = Utils.findRequiredViewAsType(source, R.id.iv_drawbg, "field 'mIvDrawbg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The found view goes straight to a debounced listener without a cast, because no field needs
    // it as a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'click'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_makesure, "method 'click'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWidgetHead = null;
    target.mIvDrawbg = null;
    target.mTvContent = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
