/*
 * Binds the tips dialog's content TextView and routes clicks on the sure view to the dialog's
 * no-argument onClick through a debouncing listener; the sure view is kept only so that unbind can
 * detach that listener.
 */
package com.sylera.ishow.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class CommonTipsDialog_ViewBinding<T extends CommonTipsDialog> implements Unbinder {
  protected T target;

  private View sureView;

  @UiThread
  public CommonTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The sure view has no field in the dialog, so it is found but not cast, and this binding
    // holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
