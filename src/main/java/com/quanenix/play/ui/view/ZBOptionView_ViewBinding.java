/*
 * Looks up the row's letter label, text label, tally and root layout by id and stores them in
 * ZBOptionView's fields. ButterKnife.bind in the row's onFinishInflate creates it, and unbind
 * nulls the fields once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ZBOptionView_ViewBinding<T extends ZBOptionView> implements Unbinder {
  protected T target;

  @UiThread
  public ZBOptionView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout mismatch fails at bind time instead of as a null later.
    target.mTvOptionNum = Utils.findRequiredViewAsType(source, R.id.tv_option_num, "field 'mTvOptionNum'", TextView.class);
    target.mTvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'mTvOptionContent'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOptionNum = null;
    target.mTvOptionContent = null;
    target.mTvCount = null;
    target.mRlRoot = null;

    this.target = null;
  }
}
