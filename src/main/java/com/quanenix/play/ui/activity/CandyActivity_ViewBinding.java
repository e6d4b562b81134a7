/*
 * Binds CandyActivity's five view fields and routes clicks on the return and rule icons to its
 * onClick, passing the clicked view so onClick can branch on the id. Both clickable views are kept
 * so unbind can detach their listeners. unbind nulls every field and the target, and a second call
 * throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CandyActivity_ViewBinding<T extends CandyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the return icon's listener.
   */
  private View ivReturnView;

  /**
   * Kept so unbind can remove the rule icon's listener.
   */
  private View ivRuleView;

  @UiThread
  public CandyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click wiring, and it fails if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onClick'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    ivReturnView = view;
    // Passes the clicked view through, so onClick's switch on the id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text needs no click handling, so it is only looked up and type-checked.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onClick'");
    target.mIvRule = Utils.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    ivRuleView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not send two rule
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mIvRule = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // Listeners are detached before the references are dropped, so no click reaches the unbound
    // activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;

    this.target = null;
  }
}
