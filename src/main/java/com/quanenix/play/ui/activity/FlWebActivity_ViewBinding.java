/*
 * Assigns FlWebActivity's title layout and web view fields from the inflated layout by id, and on
 * unbind nulls them and drops the target; a second unbind throws IllegalStateException. No
 * listeners are set here, since the activity installs its own.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WzWebView;

public class FlWebActivity_ViewBinding<T extends FlWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mWzWb = Utils.findRequiredViewAsType(source, R.id.wz_wb, "field 'mWzWb'", WzWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTitle = null;
    target.mWzWb = null;

    this.target = null;
  }
}
