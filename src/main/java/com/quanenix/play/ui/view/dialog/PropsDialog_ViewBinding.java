/*
 * Connects a PropsDialog to its inflated layout. The constructor fills the dialog's three view
 * fields and routes clicks on both buttons to its click method; unbind undoes each of these steps.
 * unbind may run once per binding; a second call throws IllegalStateException because target is
 * already null.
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

public class PropsDialog_ViewBinding<T extends PropsDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the cancel button; the confirm button has its
   * own field below.
   */
  private View view2131296355;

  private View view2131296438;

  @UiThread
  public PropsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view found has a different
    // type.
    target.mWidgetHead = Utils.findRequiredViewAsType(source, R.id.widget_head, "field 'mWidgetHead'", WidgetHeadView.class);
    target.mIvDrawbg = Utils.findRequiredViewAsType(source, R.id.iv_drawbg, "field 'mIvDrawbg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'click'");
    view2131296355 = view;
    // DebouncingOnClickListener drops a click that closely follows another one, so a double tap
    // does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_makesure, "method 'click'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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
