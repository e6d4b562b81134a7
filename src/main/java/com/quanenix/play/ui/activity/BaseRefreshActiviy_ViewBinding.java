/*
 * Fills BaseRefreshActiviy's four view fields from the source view by id. Each lookup fails with
 * an exception if the view is missing or has the wrong type. unbind nulls those fields and the
 * stored target, and a second call to unbind throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;

public class BaseRefreshActiviy_ViewBinding<T extends BaseRefreshActiviy> implements Unbinder {
  /**
   * Held only until unbind clears it. Its being null marks the binding as released.
   */
  protected T target;

  @UiThread
  public BaseRefreshActiviy_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", FrameLayout.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mTopLayout = null;
    target.mNodata = null;

    // Clearing the target makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
