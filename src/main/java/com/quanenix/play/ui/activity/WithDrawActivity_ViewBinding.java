/*
 * Binds the withdraw screen's views from the given root into the activity's fields by id. Clicks
 * on the return, add-account and apply views are routed to the activity's single onClick method,
 * which switches on the view id. Each required lookup throws if its id is missing from the layout,
 * so the layout and this list must change together. unbind may be called once: it nulls every
 * bound field, removes the three click listeners and drops the target, and a second call throws.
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

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * These references are kept only so unbind can detach the listeners.
   */
  private View ivReturnView;

  private View addAccountView;

  private View applyView;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onClick'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops a click that comes too soon after the previous one; otherwise
    // it calls onClick with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The divider is stored as a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.tv_add_account, "field 'mTvAddAccount' and method 'onClick'");
    target.mTvAddAccount = Utils.castView(view, R.id.tv_add_account, "field 'mTvAddAccount'", TextView.class);
    addAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "", ImageView.class);
    target.mTvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'mTvAccountId'", TextView.class);
    target.mRlAccountDetail = Utils.findRequiredViewAsType(source, R.id.rl_account_detail, "field 'mRlAccountDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onClick'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mTvMoney = null;
    target.mLine = null;
    target.mTvAddAccount = null;
    target.mIvPic = null;
    target.mTvAccountId = null;
    target.mRlAccountDetail = null;
    target.mBtnApply = null;
    target.mTvAccountName = null;
    target.mTvRule = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    addAccountView.setOnClickListener(null);
    addAccountView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
