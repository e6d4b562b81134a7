/*
 * Binds the forgot-password screen's views into ForgetPwdActivity fields and sends clicks on three
 * of them to the activity's single onClick method. The constructor looks up each required view by
 * id and casts it where the field needs a concrete widget type. It also keeps a private reference
 * to each clickable view so that unbind can detach its listener later. unbind reverses all of this
 * and can run only once per binding, because a second call finds target already null and throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the activity field is cleared
   * separately.
   */
  private View viewBtnNext;

  private View viewFetchCodeTv;

  /**
   * tv_regist has no field in the activity, so this reference is the only handle unbind has on it.
   */
  private View viewTvRegist;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fetch_code_tv, "field 'fetchCodeTv' and method 'onClick'");
    target.fetchCodeTv = Utils.castView(view, R.id.fetch_code_tv, "field 'fetchCodeTv'", TextView.class);
    viewFetchCodeTv = view;
    // All three clickable views call the same target.onClick, so the activity must tell them apart
    // by v's id; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is bound here, so unbind clears this listener but has no target field to
    // null.
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
    viewTvRegist = view;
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
    // Guards against a second unbind, since every view reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.fetchCodeTv = null;
    target.codeEt = null;
    target.mLlBottom = null;
    target.mLlContent = null;
    target.mRoot = null;
    target.mBtnNext = null;

    // Dropping the listeners breaks the link from each view back to the activity through the
    // anonymous classes.
    viewFetchCodeTv.setOnClickListener(null);
    viewFetchCodeTv = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvRegist.setOnClickListener(null);
    viewTvRegist = null;

    this.target = null;
  }
}
