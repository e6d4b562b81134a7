/*
 * Binds the deposit fragment's eight views into its fields and sends taps on three of them to the
 * fragment's onClick. Each of those three views is looked up once, cast into its field and kept
 * here so that unbind can remove its debounced listener. The remaining views are found and cast in
 * a single call. unbind nulls every field, detaches the three listeners and clears the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class MyWawaDepositFragment_ViewBinding<T extends MyWawaDepositFragment> implements Unbinder {
  protected T target;

  private View tvAskShipView;

  private View tvExchangeView;

  private View btnToCatchView;

  @UiThread
  public MyWawaDepositFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCkbAll = Utils.findRequiredViewAsType(source, R.id.ckb_all, "field 'mCkbAll'", CheckBox.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.tv_ask_ship, "field 'mTvAskShip' and method 'onClick'");
    target.mTvAskShip = Utils.castView(view, R.id.tv_ask_ship, "field 'mTvAskShip'", TextView.class);
    tvAskShipView = view;
    // The anonymous listener captures target, so each tap reaches the fragment's onClick with the
    // tapped view, and the switch there tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange' and method 'onClick'");
    target.mTvExchange = Utils.castView(view, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and fails if the id is missing or the type does not match.
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
    view = Utils.findRequiredView(source, R.id.btn_to_catch, "field 'mBtnToCatch' and method 'onClick'");
    target.mBtnToCatch = Utils.castView(view, R.id.btn_to_catch, "field 'mBtnToCatch'", Button.class);
    btnToCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCkbAll = null;
    target.mTvAskShip = null;
    target.mTvExchange = null;
    target.mRlBottom = null;
    target.mRefreshLoadmoreView = null;
    target.mBtnToCatch = null;
    target.mLlEmpty = null;
    target.mTvTotal = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners once the binding is released.
    tvAskShipView.setOnClickListener(null);
    tvAskShipView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    btnToCatchView.setOnClickListener(null);
    btnToCatchView = null;

    // Clearing target last is what makes a second unbind call fail the null check above.
    this.target = null;
  }
}
