/*
 * Binds GameListDialog's dot indicator and game grid to the views with ids dots and rlv_games
 * under the source view. It throws if either view is missing or has another type. No click
 * listeners are set here. unbind clears both fields and throws if run a second time.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.IndicatorView;

public class GameListDialog_ViewBinding<T extends GameListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GameListDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mDots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'mDots'", IndicatorView.class);
    target.mRlvGames = Utils.findRequiredViewAsType(source, R.id.rlv_games, "field 'mRlvGames'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call ends by nulling target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDots = null;
    target.mRlvGames = null;

    this.target = null;
  }
}
