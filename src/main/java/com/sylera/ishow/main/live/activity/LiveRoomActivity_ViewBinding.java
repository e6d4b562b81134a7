/*
 * Fills five layout fields of a LiveRoomActivity from the source view and clears them again. Each
 * lookup is required, so a layout that lacks one of these ids fails in the constructor instead of
 * leaving a null field. No listeners are attached, so unbind only sets the fields to null. unbind
 * may run once per binding; a second call finds target null and throws.
 */
package com.sylera.ishow.main.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.view.MyFrameLayout;
import com.sylera.ishow.view.NoScrollViewpager;

public class LiveRoomActivity_ViewBinding<T extends LiveRoomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRoomActivity_ViewBinding(T target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    target.mMyFrameLayout = Utils.findRequiredViewAsType(source, R.id.media_play_layout, "field 'mMyFrameLayout'", MyFrameLayout.class);
    target.vpLive = Utils.findRequiredViewAsType(source, R.id.live_pager, "field 'vpLive'", NoScrollViewpager.class);
    target.flLiveSetting = Utils.findRequiredViewAsType(source, R.id.fl_live_setting, "field 'flLiveSetting'", FrameLayout.class);
    target.flOverVideo = Utils.findRequiredViewAsType(source, R.id.fl_over_video, "field 'flOverVideo'", FrameLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyFrameLayout = null;
    target.vpLive = null;
    target.flLiveSetting = null;
    target.flOverVideo = null;
    target.flRoot = null;

    this.target = null;
  }
}
