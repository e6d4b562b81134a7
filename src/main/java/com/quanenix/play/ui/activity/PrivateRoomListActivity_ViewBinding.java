/*
 * Binds the list activity's RecyclerView and swipe layout fields to views found by id in the given
 * root. Binding fails if either view is missing or has the wrong type. unbind nulls both fields so
 * the activity no longer holds the views.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.LoadMoreRecyclerView;

public class PrivateRoomListActivity_ViewBinding<T extends PrivateRoomListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrivateRoomListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvMyroom = Utils.findRequiredViewAsType(source, R.id.rv_myroom, "field 'mRvMyroom'", LoadMoreRecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyroom = null;
    target.mSwipeLayout = null;
  }
}
