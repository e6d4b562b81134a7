/*
 * Fills BudgetDetailActivity's six view fields from the source view by id, with each lookup
 * required and type-checked. unbind nulls every field and the stored target. Calling unbind twice
 * throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class BudgetDetailActivity_ViewBinding<T extends BudgetDetailActivity> implements Unbinder {
  /**
   * Held only until unbind clears it, so the guard can detect a repeated unbind.
   */
  protected T target;

  @UiThread
  public BudgetDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Title bar views are bound first, then the list and the empty view used by formatData.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mRlTitle = null;
    target.mRefreshLoadmoreView = null;
    target.mEmptyView = null;

    // Clearing the target makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
