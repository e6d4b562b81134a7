/*
 * Binds CashPartnerActivity's six view fields and routes clicks on the return icon and the action
 * text to its onClick. Both clickable views are kept so unbind can detach their listeners. Every
 * lookup is required and type-checked. unbind nulls the fields and the target, and a second call
 * throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CashPartnerActivity_ViewBinding<T extends CashPartnerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the return icon's listener.
   */
  private View ivReturnView;

  /**
   * Kept so unbind can remove the action text's listener.
   */
  private View actionView;

  @UiThread
  public CashPartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single required lookup supplies both the field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onClick'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The action text is both a bound field and a click source, passed to the same onClick.
    view = Utils.findRequiredView(source, R.id.action_tv, "field 'mActionTv' and method 'onClick'");
    target.mActionTv = Utils.castView(view, R.id.action_tv, "field 'mActionTv'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title container, tabs and pager are field bindings only, without listeners.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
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
    target.mActionTv = null;
    target.mRlTitle = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // Listeners are removed before the references are cleared, so the views stop calling into the
    // activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    // Clearing the target makes any further unbind call fail at the guard above.
    this.target = null;
  }
}
