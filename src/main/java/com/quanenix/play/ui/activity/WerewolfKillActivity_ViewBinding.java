/*
 * Looks up the game activity's views in the given root by id and stores each in the matching field
 * of the target activity. It also wires the settings, rule and leave-room views to the activity's
 * click handlers through debouncing listeners. The constructor must run on the UI thread after the
 * layout is inflated, because a missing id makes the lookup throw. unbind reverses this work once:
 * it clears the target's fields, detaches the three listeners and drops the target, and a second
 * call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.TouchHidenFrameLayout;

public class WerewolfKillActivity_ViewBinding<T extends WerewolfKillActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View tvSetView;

  private View tvRuleView;

  private View btnRoomOutView;

  @UiThread
  public WerewolfKillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayoutGame = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mLayoutGame'", TouchHidenFrameLayout.class);
    target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'mTvSet' and method 'onViewClicked'");
    target.mTvSet = Utils.castView(view, R.id.tv_set, "field 'mTvSet'", ImageView.class);
    tvSetView = view;
    // The debouncing listener ignores a click that follows another too closely, then passes the
    // view on so the activity can tell the settings and rule views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", ImageView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_room_out, "field 'mBtnRoomOut' and method 'onViewClicked'");
    target.mBtnRoomOut = Utils.castView(view, R.id.btn_room_out, "field 'mBtnRoomOut'", Button.class);
    btnRoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Leave-room goes to the no-argument overload of onViewClicked, unlike the other two
        // views.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutGame = null;
    target.mTvRoom = null;
    target.mTvSet = null;
    target.mTvRule = null;
    target.mTvTimer = null;
    target.mMainLayout = null;
    target.mBtnRoomOut = null;

    // Listeners are cleared so the views no longer hold the anonymous classes, which capture the
    // target.
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    btnRoomOutView.setOnClickListener(null);
    btnRoomOutView = null;

    this.target = null;
  }
}
