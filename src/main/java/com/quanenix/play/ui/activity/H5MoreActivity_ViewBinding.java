/*
 * Butter Knife view binding for H5MoreActivity. It finds the two RecyclerViews and the
 * recent-games header by id, checks their types, stores them in the activity's fields and clears
 * them in unbind().
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class H5MoreActivity_ViewBinding<T extends H5MoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public H5MoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvGameMore = Utils.findRequiredViewAsType(source, R.id.rv_game_more, "field 'mRvGameMore'", RecyclerView.class);
    target.mRvGameRecently = Utils.findRequiredViewAsType(source, R.id.rv_game_recently, "field 'mRvGameRecently'", RecyclerView.class);
    target.tvGameRecently = Utils.findRequiredViewAsType(source, R.id.tvGameRecently, "field 'tvGameRecently'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvGameMore = null;
    target.mRvGameRecently = null;
    target.tvGameRecently = null;

    this.target = null;
  }
}
