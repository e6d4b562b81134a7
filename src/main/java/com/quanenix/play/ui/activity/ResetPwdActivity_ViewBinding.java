/*
 * Binds ResetPwdActivity's six view fields from an inflated view tree. It also wires two debounced
 * click listeners, on the visibility icon and the commit button, that both call the target's
 * onClick. Both clickable views are kept in private fields so unbind can remove their listeners.
 * unbind throws if the bindings were already cleared; otherwise it nulls every bound field,
 * detaches both listeners and drops the target.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  protected T target;

  private View viewIvPwdOpen;

  private View viewBtnCommit;

  @UiThread
  public ResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent from the
    // layout. The icon is fetched as a plain View first because it serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_pwd_open, "field 'mIvPwdOpen' and method 'onClick'");
    target.mIvPwdOpen = Utils.castView(view, R.id.iv_pwd_open, "field 'mIvPwdOpen'", ImageView.class);
    viewIvPwdOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPwdOpen = null;
    target.mCodeEt = null;
    target.mBtnCommit = null;
    target.mLlBottom = null;
    target.mRoot = null;
    target.mLlContent = null;

    viewIvPwdOpen.setOnClickListener(null);
    viewIvPwdOpen = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;

    this.target = null;
  }
}
