/*
 * Wires an EditTextDialog's five annotated view fields and its click handler to views found under
 * a source view, and undoes that wiring on unbind. A lookup throws when a required view is missing
 * or has the wrong type. Confirm and cancel clicks both reach target.onClick through debouncing
 * listeners. unbind nulls the fields, detaches both listeners and clears target, so a second call
 * throws IllegalStateException.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class EditTextDialog_ViewBinding<T extends EditTextDialog> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewConfirm;

  private View viewCancle;

  @UiThread
  public EditTextDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    View view;
    // The description string names the field and method and appears in the exception if the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    // After one click is handled, the debouncing listener drops further clicks until it re-enables
    // on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTvTitle = null;
    target.mEtText = null;
    target.mTvConfirm = null;
    target.mTvCancle = null;
    target.mLlRoot = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;

    this.target = null;
  }
}
