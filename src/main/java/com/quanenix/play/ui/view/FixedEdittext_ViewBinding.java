/*
 * Fills a FixedEdittext's three view fields from a source view and nulls them again on unbind; no
 * click handlers are set. A lookup throws when a view is missing or has the wrong type. A second
 * unbind throws IllegalStateException because target is already cleared.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FixedEdittext_ViewBinding<T extends FixedEdittext> implements Unbinder {
  protected T target;

  @UiThread
  public FixedEdittext_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvLeft = null;
    target.mEdit = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
