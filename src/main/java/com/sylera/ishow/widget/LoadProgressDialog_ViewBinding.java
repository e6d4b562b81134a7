/*
 * ButterKnife view binding for LoadProgressDialog. The constructor finds the loading text view in
 * source and stores it in the dialog's field. unbind clears both that field and this binding's
 * target.
 */
package com.sylera.ishow.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class LoadProgressDialog_ViewBinding<T extends LoadProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LoadProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, instead of leaving the field null.
    target.loadingTextTv = Utils.findRequiredViewAsType(source, R.id.loading_text_tv, "field 'loadingTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingTextTv = null;

    this.target = null;
  }
}
