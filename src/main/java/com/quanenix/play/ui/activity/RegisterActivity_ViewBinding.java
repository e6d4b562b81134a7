/*
 * Connects RegisterActivity's annotated fields to views in the inflated layout and routes clicks
 * on five of them to its onClick, then undoes all of it in unbind. The constructor looks up each
 * view by ID, casting it to the field's declared type, and keeps separate references to the
 * clickable views so unbind can detach their listeners. unbind may be called once; a second call
 * fails.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Views carrying click listeners, kept only so unbind can clear them.
   */
  private View fetchCodeView;

  private View hidePasswordView;

  private View loginView;

  private View registerView;

  private View privateView;

  /**
   * Each lookup fails with an error naming the field if the ID is absent from the layout or the
   * view has another type, so a layout that drops one of these views breaks at bind time rather
   * than later.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // Looked up as a plain View first so one reference serves the field, the listener and the
    // saved fetchCodeView.
    view = Utils.findRequiredView(source, R.id.fetch_code_tv, "field 'mFetchCodeTv' and method 'onClick'");
    target.mFetchCodeTv = Utils.castView(view, R.id.fetch_code_tv, "field 'mFetchCodeTv'", TextView.class);
    fetchCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // target.onClick, which then switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hiden_pwd, "field 'mIvHidenPwd' and method 'onClick'");
    target.mIvHidenPwd = Utils.castView(view, R.id.iv_hiden_pwd, "field 'mIvHidenPwd'", ImageView.class);
    hidePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAggreement = Utils.findRequiredViewAsType(source, R.id.tv_aggreement, "field 'mTvAggreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'onClick'");
    target.mIvPrivate = Utils.castView(view, R.id.iv_private, "field 'mIvPrivate'", ImageView.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field and detaches the click listeners; target is cleared last and serves as
   * the already-unbound flag, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mPhoneEt = null;
    target.mFetchCodeTv = null;
    target.mCodeEt = null;
    target.mIvHidenPwd = null;
    target.mEtPwd = null;
    target.mTvLogin = null;
    target.mTvAggreement = null;
    target.mBtnRegister = null;
    target.mRoot = null;
    target.mLlContent = null;
    target.mLlBottom = null;
    target.mTvTop = null;
    target.mIvPrivate = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    fetchCodeView.setOnClickListener(null);
    fetchCodeView = null;

    hidePasswordView.setOnClickListener(null);
    hidePasswordView = null;

    loginView.setOnClickListener(null);
    loginView = null;

    registerView.setOnClickListener(null);
    registerView = null;

    privateView.setOnClickListener(null);
    privateView = null;
    this.target = null;
  }
}
