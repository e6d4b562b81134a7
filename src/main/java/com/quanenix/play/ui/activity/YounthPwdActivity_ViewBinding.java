/*
 * Wires the password page's views, including the custom code-entry view, into the activity's
 * fields and routes confirm-button clicks to its onClick. Lookups fail at once if an id is missing
 * or bound to another widget type. unbind nulls each field, detaches the listener and works only
 * once.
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
import com.quanenix.play.ui.view.VerificationCodeView;

public class YounthPwdActivity_ViewBinding<T extends YounthPwdActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the confirm button.
   */
  private View viewBtnConfirm;

  @UiThread
  public YounthPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
    target.mIvCloseRight = Utils.findRequiredViewAsType(source, R.id.iv_close_right, "field 'mIvCloseRight'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Taps that land while a previous click is still being dispatched are dropped before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    // The code view is required, so a missing or mistyped view fails here, before onCreate
    // installs its listener.
    target.mPwdCode = Utils.findRequiredViewAsType(source, R.id.pwd_code, "field 'mPwdCode'", VerificationCodeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mIvCloseRight = null;
    target.mRlTitle = null;
    target.mBtnConfirm = null;
    target.mTvTip = null;
    target.mTvHelp = null;
    target.mPwdCode = null;

    // Removing the listener lets the button stop referencing the activity after unbind.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    this.target = null;
  }
}
