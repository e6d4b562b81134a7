/*
 * Connects the settings activity's six view fields to views found by id in the root. Clicks on the
 * two switches and on the level and time rows go to onViewClicked through debouncing listeners.
 * Each of those four views is also kept here so that unbind can remove its listener. unbind clears
 * the activity's fields, detaches the four listeners and drops the views. A second call throws
 * IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.MineItemView;
import com.suke.widget.SwitchButton;

public class PrivateRoomSetActivity_ViewBinding<T extends PrivateRoomSetActivity> implements Unbinder {
  protected T target;

  private View inSwitchView;

  private View punishSwitchView;

  private View joinLevelView;

  private View roomTimeView;

  @UiThread
  public PrivateRoomSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPrRoom = Utils.findRequiredViewAsType(source, R.id.pr_room, "field 'mPrRoom'", MineItemView.class);
    target.mPrGame = Utils.findRequiredViewAsType(source, R.id.pr_game, "field 'mPrGame'", MineItemView.class);
    View view;
    // findRequiredView fails if the id is absent from the layout, and its message names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.set_in_switch, "field 'mSetInSwitch' and method 'onViewClicked'");
    // castView checks that the view is a SwitchButton before assigning it.
    target.mSetInSwitch = Utils.castView(view, R.id.set_in_switch, "field 'mSetInSwitch'", SwitchButton.class);
    // Kept so that unbind can detach the listener after the activity's field is cleared.
    inSwitchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one has been handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_punish_switch, "field 'mSetPunishSwitch' and method 'onViewClicked'");
    target.mSetPunishSwitch = Utils.castView(view, R.id.set_punish_switch, "field 'mSetPunishSwitch'", SwitchButton.class);
    punishSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pr_level_canin, "field 'mPrLevelCanin' and method 'onViewClicked'");
    target.mPrLevelCanin = Utils.castView(view, R.id.pr_level_canin, "field 'mPrLevelCanin'", MineItemView.class);
    joinLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pr_room_time, "field 'mPrRoomTime' and method 'onViewClicked'");
    target.mPrRoomTime = Utils.castView(view, R.id.pr_room_time, "field 'mPrRoomTime'", MineItemView.class);
    roomTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released.
    this.target = null;

    target.mPrRoom = null;
    target.mPrGame = null;
    target.mSetInSwitch = null;
    target.mSetPunishSwitch = null;
    target.mPrLevelCanin = null;
    target.mPrRoomTime = null;

    // Removing the listeners stops the released views from calling back into the activity.
    inSwitchView.setOnClickListener(null);
    inSwitchView = null;
    punishSwitchView.setOnClickListener(null);
    punishSwitchView = null;
    joinLevelView.setOnClickListener(null);
    joinLevelView = null;
    roomTimeView.setOnClickListener(null);
    roomTimeView = null;
  }
}
