/*
 * Wires MyWalletActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required id under source and casts it into the matching target field. Five of the
 * views also get a debouncing listener that forwards to target.onClick(View), and those five are
 * kept in private fields. unbind later nulls every bound field, detaches those listeners and drops
 * the target, so it can run only once after construction.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the four view fields below
   * follow the same pattern.
   */
  private View viewIvBack;

  private View viewTvCommissionNum;

  private View viewTvDoubleMoneyNum;

  private View viewTvBudget;

  private View viewTvWithdraw;

  /**
   * Must run on the UI thread. Lookups fail fast: a missing id or a view of another type throws,
   * with the quoted field description in the message, so the layout and the activity's fields must
   * stay in step.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // All five listeners pass the clicked view itself, so target.onClick tells the buttons apart
    // by id; the ButterKnife base class debounces rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one step, with no listener and no private copy.
    target.mCash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'mCash'", TextView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commission_num, "field 'mTvCommissionNum' and method 'onClick'");
    target.mTvCommissionNum = Utils.castView(view, R.id.tv_commission_num, "field 'mTvCommissionNum'", TextView.class);
    viewTvCommissionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_money_num, "field 'mTvDoubleMoneyNum' and method 'onClick'");
    target.mTvDoubleMoneyNum = Utils.castView(view, R.id.tv_double_money_num, "field 'mTvDoubleMoneyNum'", TextView.class);
    viewTvDoubleMoneyNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", CardView.class);
    target.mRed = Utils.findRequiredViewAsType(source, R.id.red, "field 'mRed'", ImageView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
    target.mTvWaitObtain = Utils.findRequiredViewAsType(source, R.id.tv_wait_obtain, "field 'mTvWaitObtain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_budget, "field 'mTvBudget' and method 'onClick'");
    target.mTvBudget = Utils.castView(view, R.id.tv_budget, "field 'mTvBudget'", TextView.class);
    viewTvBudget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'mTvTodayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so one reference is checked and cleared; a second unbind finds null and
    // throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mCash = null;
    target.mTvCash = null;
    target.mTvCommissionNum = null;
    target.mTvDoubleMoneyNum = null;
    target.mCard = null;
    target.mRed = null;
    target.mRlv = null;
    target.mTvWaitObtain = null;
    target.mTvBudget = null;
    target.mTvWithdraw = null;
    target.mTvTodayMoney = null;

    // The anonymous listeners capture target, so they are detached here; left attached, they would
    // keep the activity reachable from its views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommissionNum.setOnClickListener(null);
    viewTvCommissionNum = null;
    viewTvDoubleMoneyNum.setOnClickListener(null);
    viewTvDoubleMoneyNum = null;
    viewTvBudget.setOnClickListener(null);
    viewTvBudget = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;

    this.target = null;
  }
}
