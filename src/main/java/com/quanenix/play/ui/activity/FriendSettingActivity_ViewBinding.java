/*
 * Binds FriendSettingActivity's four SwitchButton fields by id and attaches no click listeners;
 * the activity sets its own checked-change listeners. unbind nulls the four fields and then
 * itself, so a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.suke.widget.SwitchButton;

public class FriendSettingActivity_ViewBinding<T extends FriendSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view is not a SwitchButton.
    target.tgbAllow = Utils.findRequiredViewAsType(source, R.id.tgb_setting_allow, "field 'tgbAllow'", SwitchButton.class);
    target.tgbRefuse = Utils.findRequiredViewAsType(source, R.id.tgb_setting_refuse, "field 'tgbRefuse'", SwitchButton.class);
    target.tgbRequire = Utils.findRequiredViewAsType(source, R.id.tgb_setting_require, "field 'tgbRequire'", SwitchButton.class);
    target.tgbNeedagree = Utils.findRequiredViewAsType(source, R.id.tgb_setting_needagree, "field 'tgbNeedagree'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tgbAllow = null;
    target.tgbRefuse = null;
    target.tgbRequire = null;
    target.tgbNeedagree = null;

    this.target = null;
  }
}
