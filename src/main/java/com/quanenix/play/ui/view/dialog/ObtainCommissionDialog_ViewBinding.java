/*
 * Looks up the amount text, again button, title and root layout in the inflated view, stores them
 * on the dialog and forwards button clicks to onClick. unbind clears the four fields and the click
 * listener.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ObtainCommissionDialog_ViewBinding<T extends ObtainCommissionDialog> implements Unbinder {
  protected T target;

  private View mBtnAgainGetView;

  @UiThread
  public ObtainCommissionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each of these lookups is required, so a layout without tv_money, btn_again_get, tv_title or
    // rl_root throws during binding.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_again_get, "field 'mBtnAgainGet' and method 'onClick'");
    target.mBtnAgainGet = Utils.castView(view, R.id.btn_again_get, "field 'mBtnAgainGet'", Button.class);
    // The button view is kept here so unbind can detach its listener after the field on target has
    // been cleared.
    mBtnAgainGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mBtnAgainGet = null;
    target.mTvTitle = null;
    target.mRlRoot = null;

    mBtnAgainGetView.setOnClickListener(null);
    mBtnAgainGetView = null;

    this.target = null;
  }
}
