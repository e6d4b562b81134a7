/*
 * Binds the views of a GameWaitFragment layout into the fragment's fields and sends clicks on the
 * invite, leave and wait controls to the fragment's onClick. The constructor looks up each
 * required view in the source view, casts it into the target field, and keeps the three clickable
 * views so that unbind can detach their listeners. unbind may run only once after construction: it
 * nulls every bound field, removes the three listeners and drops the target.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WaterWaveView;

public class GameWaitFragment_ViewBinding<T extends GameWaitFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well as in the target, because unbind nulls the target's
   * fields before it clears these listeners.
   */
  private View tvInviteView;

  private View tvLeaveView;

  private View btnWaitView;

  @UiThread
  public GameWaitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and its message names the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    // DebouncingOnClickListener turns rapid repeated taps into a single onClick call on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
    target.tvLeave = Utils.castView(view, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    tvLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.layoutOptBottom = Utils.findRequiredViewAsType(source, R.id.layout_opt_bottom, "field 'layoutOptBottom'", RelativeLayout.class);
    target.wwvStartWait = Utils.findRequiredViewAsType(source, R.id.wwv_start_wait, "field 'wwvStartWait'", WaterWaveView.class);
    view = Utils.findRequiredView(source, R.id.btn_wait, "field 'btnWait' and method 'onClick'");
    target.btnWait = Utils.castView(view, R.id.btn_wait, "field 'btnWait'", ImageView.class);
    btnWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.gvPlayerlist = Utils.findRequiredViewAsType(source, R.id.gv_playerlist, "field 'gvPlayerlist'", GridView.class);
    target.mRlUserPanel = Utils.findRequiredViewAsType(source, R.id.rl_user_panel, "field 'mRlUserPanel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvite = null;
    target.tvLeave = null;
    target.layoutOptBottom = null;
    target.wwvStartWait = null;
    target.btnWait = null;
    target.gvPlayerlist = null;
    target.mRlUserPanel = null;

    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvLeaveView.setOnClickListener(null);
    tvLeaveView = null;
    btnWaitView.setOnClickListener(null);
    btnWaitView = null;

    this.target = null;
  }
}
