/*
 * Binds SettingActivity's eight view fields from an inflated view tree. Clicks on five views (the
 * cache text, about item, logout button, update item and account row) are routed to the target's
 * onClick through debounced listeners. Those five views are held in private fields so unbind can
 * detach their listeners. The switches get no listeners here; the activity attaches those itself.
 * unbind throws if the bindings were already cleared; otherwise it nulls all eight fields, removes
 * the five listeners and drops the target.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.MineItemView;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can clear their click listeners.
   */
  private View viewSetCacheTv;

  private View viewMineAboutItem;

  private View viewLoginoutBtn;

  private View viewMineUpdate;

  private View viewRlAccount;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.setPushSwitch = Utils.findRequiredViewAsType(source, R.id.set_push_switch, "field 'setPushSwitch'", SwitchButton.class);
    target.setMusicSwitch = Utils.findRequiredViewAsType(source, R.id.set_music_switch, "field 'setMusicSwitch'", SwitchButton.class);
    // A view that is both a field and a click source is found once as a plain View, cast to the
    // field type and then given the listener; a missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.set_cache_tv, "field 'setCacheTv' and method 'onClick'");
    target.setCacheTv = Utils.castView(view, R.id.set_cache_tv, "field 'setCacheTv'", TextView.class);
    viewSetCacheTv = view;
    // The debouncing listener ignores further clicks until the re-enable it posts after a handled
    // click has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_item, "field 'mineWanzItem' and method 'onClick'");
    target.mineWanzItem = Utils.castView(view, R.id.mine_about_item, "field 'mineWanzItem'", MineItemView.class);
    viewMineAboutItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout_btn, "field 'loginoutBtn' and method 'onClick'");
    target.loginoutBtn = Utils.castView(view, R.id.loginout_btn, "field 'loginoutBtn'", TextView.class);
    viewLoginoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSetOnlineSwitch = Utils.findRequiredViewAsType(source, R.id.set_online_switch, "field 'mSetOnlineSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.mine_update, "field 'mItemUpdate' and method 'onClick'");
    target.mItemUpdate = Utils.castView(view, R.id.mine_update, "field 'mItemUpdate'", MineItemView.class);
    viewMineUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSetDanmuSwitch = Utils.findRequiredViewAsType(source, R.id.set_danmu_switch, "field 'mSetDanmuSwitch'", SwitchButton.class);
    // The account row is bound only for clicks; no target field holds it, and unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    viewRlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setPushSwitch = null;
    target.setMusicSwitch = null;
    target.setCacheTv = null;
    target.mineWanzItem = null;
    target.loginoutBtn = null;
    target.mSetOnlineSwitch = null;
    target.mItemUpdate = null;
    target.mSetDanmuSwitch = null;

    viewSetCacheTv.setOnClickListener(null);
    viewSetCacheTv = null;
    viewMineAboutItem.setOnClickListener(null);
    viewMineAboutItem = null;
    viewLoginoutBtn.setOnClickListener(null);
    viewLoginoutBtn = null;
    viewMineUpdate.setOnClickListener(null);
    viewMineUpdate = null;
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;

    this.target = null;
  }
}
