/*
 * Connects SubmitWordDialog's annotated fields and click handler to views inside a source view,
 * and undoes this on unbind. The constructor looks up each required id, casts it to the field's
 * type and stores it on the target. The close and submit views also get a debouncing listener that
 * forwards to target.onClick, and their references are kept so unbind can detach those listeners.
 * unbind nulls every field and reference, so a second call throws.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class SubmitWordDialog_ViewBinding<T extends SubmitWordDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View tvSubmitView;

  @UiThread
  public SubmitWordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method if the id is absent, so a
    // layout without iv_close cannot bind silently.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener blocks repeated clicks until the pending one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtWord = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'mEtWord'", EditText.class);
    target.mEtTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'mEtTips'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // Target is cleared at the end of unbind, so this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mEtWord = null;
    target.mEtTips = null;
    target.mTvSubmit = null;

    // The anonymous listeners hold the target, so removing them here breaks that link to the
    // dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
