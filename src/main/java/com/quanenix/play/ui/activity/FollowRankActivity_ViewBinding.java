/*
 * Binds FollowRankActivity's views by id and sends clicks on the back icon, rule icon and both tab
 * layouts to its onViewClicked(View). The constructor fills the activity's fields and keeps the
 * four clickable views in its own fields, so unbind can later remove their listeners and null
 * every reference. A binding can be unbound once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FollowRankActivity_ViewBinding<T extends FollowRankActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks this binding as used up.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivReturnView;

  private View ivRuleView;

  private View layoutIncreaseView;

  private View layoutFollowView;

  @UiThread
  public FollowRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no such id, so a renamed id
    // shows up at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    ivReturnView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and passes the clicked view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no click handler, so a typed lookup is enough and no view is kept for
    // unbinding.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onViewClicked'");
    target.mIvRule = Utils.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_increase, "field 'mLayoutIncrease' and method 'onViewClicked'");
    target.mLayoutIncrease = Utils.castView(view, R.id.layout_increase, "field 'mLayoutIncrease'", LinearLayout.class);
    layoutIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follow, "field 'mLayoutFollow' and method 'onViewClicked'");
    target.mLayoutFollow = Utils.castView(view, R.id.layout_follow, "field 'mLayoutFollow'", LinearLayout.class);
    layoutFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
    // The two underline views stay plain View because the activity only changes their visibility.
    target.mLineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'mLineLeft'");
    target.mLineRight = Utils.findRequiredView(source, R.id.line_right, "field 'mLineRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view tree once unbound.
    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mIvRule = null;
    target.mLayoutIncrease = null;
    target.mLayoutFollow = null;
    target.mRvRank = null;
    target.mLineLeft = null;
    target.mLineRight = null;

    // Removing the listeners stops a late click from calling into a finished activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    layoutIncreaseView.setOnClickListener(null);
    layoutIncreaseView = null;
    layoutFollowView.setOnClickListener(null);
    layoutFollowView = null;

    this.target = null;
  }
}
