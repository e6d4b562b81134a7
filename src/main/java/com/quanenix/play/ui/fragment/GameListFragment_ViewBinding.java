/*
 * Looks up rv_home in the source view and assigns it to target.mRvHome; unbind nulls that field
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.AnimLinearRecyclerView;

public class GameListFragment_ViewBinding<T extends GameListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GameListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", AnimLinearRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvHome = null;

    this.target = null;
  }
}
