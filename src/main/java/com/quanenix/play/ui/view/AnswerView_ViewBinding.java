/*
 * Looks up AnswerView's option label, answer text and background layout by id in the source view
 * and assigns them to the target, checking each type. unbind nulls them again. A missing or
 * mistyped child makes the constructor throw.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AnswerView_ViewBinding<T extends AnswerView> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAnswerOption = Utils.findRequiredViewAsType(source, R.id.tv_answer_option, "field 'mTvAnswerOption'", TextView.class);
    target.mTvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'mTvAnswerContent'", TextView.class);
    target.mLlAnswerBg = Utils.findRequiredViewAsType(source, R.id.ll_answer_bg, "field 'mLlAnswerBg'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAnswerOption = null;
    target.mTvAnswerContent = null;
    target.mLlAnswerBg = null;

    this.target = null;
  }
}
