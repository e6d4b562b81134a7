/*
 * Connects the room header layout to GameTitleFragment. It stores five TextViews in the fragment's
 * fields and routes clicks on the rule and settings buttons to its onClick. Every lookup throws if
 * the view is missing or is not a TextView. The two button views are also kept in fields of this
 * class so unbind can remove their listeners after the fragment's fields are cleared. unbind works
 * only once.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class GameTitleFragment_ViewBinding<T extends GameTitleFragment> implements Unbinder {
  protected T target;

  private View ruleClickView;

  private View setClickView;

  @UiThread
  public GameTitleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is first looked up as a plain View and then cast. The same view serves as both the
    // field and the click source, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_room_rule, "field 'mBtnRoomRule' and method 'onClick'");
    target.mBtnRoomRule = Utils.castView(view, R.id.btn_room_rule, "field 'mBtnRoomRule'", TextView.class);
    ruleClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another one.
    // This keeps a double tap from opening a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound the same way as the rule button, and it calls the same onClick, which tells the
    // buttons apart by id.
    view = Utils.findRequiredView(source, R.id.btn_room_set, "field 'mBtnRoomSet' and method 'onClick'");
    target.mBtnRoomSet = Utils.castView(view, R.id.btn_room_set, "field 'mBtnRoomSet'", TextView.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'mTvRoomNum'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvRoomCountdown = Utils.findRequiredViewAsType(source, R.id.tv_room_countdown, "field 'mTvRoomCountdown'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnRoomRule = null;
    target.mBtnRoomSet = null;
    target.mTvRoomNum = null;
    target.mTvGameName = null;
    target.mTvRoomCountdown = null;

    // Removing the listeners drops the anonymous listeners' reference to the target, so the views
    // no longer hold the fragment after unbind.
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;

    this.target = null;
  }
}
