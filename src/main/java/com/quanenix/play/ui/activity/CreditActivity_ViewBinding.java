/*
 * Finds the credit screen's six views in a source view and stores them in the activity's fields;
 * unbind nulls them and the target, and a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup happens here, so a missing id or a view of the wrong type fails at bind time
   * rather than on first use.
   */
  @UiThread
  public CreditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'mTvFen'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mStarOne = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'mStarOne'", ImageView.class);
    target.mStarTwo = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'mStarTwo'", ImageView.class);
    target.mStarThree = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'mStarThree'", ImageView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
  }

  /**
   * None of these views got a listener, so unbinding only clears fields and then the target.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFen = null;
    target.mTvRate = null;
    target.mStarOne = null;
    target.mStarTwo = null;
    target.mStarThree = null;
    target.mActionTv = null;

    this.target = null;
  }
}
