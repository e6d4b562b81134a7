/*
 * Connects a GameRoomActivity to its layout by looking up three required views by id and storing
 * them in the activity's fields. No click listeners are installed, so unbind only clears those
 * fields and the target; a second call to unbind finds the target null and throws
 * IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.TouchHidenLayout;

public class GameRoomActivity_ViewBinding<T extends GameRoomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GameRoomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mGameMidMainLayout = Utils.findRequiredViewAsType(source, R.id.game_mid_main_layout, "field 'mGameMidMainLayout'", TouchHidenLayout.class);
    target.mGameMainLayout = Utils.findRequiredViewAsType(source, R.id.game_main_layout, "field 'mGameMainLayout'", RelativeLayout.class);
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGameMidMainLayout = null;
    target.mGameMainLayout = null;
    target.mBgImg = null;

    this.target = null;
  }
}
