/*
 * Binds FeedbackActivity's two text fields and its submit button by id, and routes submit clicks
 * through a debouncing listener to target.onClick. unbind nulls those fields and removes the
 * listener; it may run only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtSugContent = Utils.findRequiredViewAsType(source, R.id.et_sug_content, "field 'mEtSugContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // submitView keeps the button after unbind has cleared mBtnSubmit, so its listener can still
    // be removed.
    submitView = view;
    // Debouncing turns a rapid double tap into one onClick call, and so into one SuggestRequest
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSugContent = null;
    target.mBtnSubmit = null;
    target.mEtContact = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
