/*
 * Binds WawaRechargeDialog's fields to views found by id in a root view, and routes clicks on the
 * close and open-box views to target.onClick, which tells them apart by view id. unbind reverses
 * this. The two clickable views are kept in fields so their listeners can be removed at that
 * point.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WawaRechargeDialog_ViewBinding<T extends WawaRechargeDialog> implements Unbinder {
  protected T target;

  private View closeClickView;

  private View openBoxClickView;

  @UiThread
  public WawaRechargeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both the field and the click handler depend on this id, so a missing view throws here before
    // any listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWawabiNum = Utils.findRequiredViewAsType(source, R.id.tv_wawabi_num, "field 'mTvWawabiNum'", TextView.class);
    target.mRlvView = Utils.findRequiredViewAsType(source, R.id.rlv_view, "field 'mRlvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_box, "field 'mRlOpenBox' and method 'onClick'");
    target.mRlOpenBox = Utils.castView(view, R.id.rl_open_box, "field 'mRlOpenBox'", RelativeLayout.class);
    openBoxClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap on the open-box entry calls onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvWawabiNum = null;
    target.mRlvView = null;
    target.mRlOpenBox = null;

    // Detaching the listeners drops their references to the dialog. The target is cleared after
    // this, so a second unbind throws above.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    openBoxClickView.setOnClickListener(null);
    openBoxClickView = null;

    this.target = null;
  }
}
