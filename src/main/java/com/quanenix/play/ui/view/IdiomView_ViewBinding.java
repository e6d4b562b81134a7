/*
 * Assigns the eight TextView fields of an IdiomView from views found by id under a source view,
 * and unbind sets them back to null. The target is kept so that unbind can reach those fields, and
 * it is cleared at the end so the binding can only be cleared once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class IdiomView_ViewBinding<T extends IdiomView> implements Unbinder {
  protected T target;

  @UiThread
  public IdiomView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a required view is missing.
    target.mTvPy1 = Utils.findRequiredViewAsType(source, R.id.tv_py1, "field 'mTvPy1'", TextView.class);
    target.mTvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word1, "field 'mTvWord1'", TextView.class);
    target.mTvPy2 = Utils.findRequiredViewAsType(source, R.id.tv_py2, "field 'mTvPy2'", TextView.class);
    target.mTvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word2, "field 'mTvWord2'", TextView.class);
    target.mTvPy3 = Utils.findRequiredViewAsType(source, R.id.tv_py3, "field 'mTvPy3'", TextView.class);
    target.mTvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word3, "field 'mTvWord3'", TextView.class);
    target.mTvPy4 = Utils.findRequiredViewAsType(source, R.id.tv_py4, "field 'mTvPy4'", TextView.class);
    target.mTvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word4, "field 'mTvWord4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target, so a second call fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPy1 = null;
    target.mTvWord1 = null;
    target.mTvPy2 = null;
    target.mTvWord2 = null;
    target.mTvPy3 = null;
    target.mTvWord3 = null;
    target.mTvPy4 = null;
    target.mTvWord4 = null;

    this.target = null;
  }
}
