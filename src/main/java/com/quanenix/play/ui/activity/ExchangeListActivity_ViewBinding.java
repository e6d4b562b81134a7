/*
 * Binds ExchangeListActivity's list and swipe layout fields to their views by id on construction,
 * and clears them on unbind; a second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;

public class ExchangeListActivity_ViewBinding<T extends ExchangeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view is not of the given class, so a broken
    // layout fails here rather than at first use.
    target.exchangeLv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'exchangeLv'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchangeLv = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
