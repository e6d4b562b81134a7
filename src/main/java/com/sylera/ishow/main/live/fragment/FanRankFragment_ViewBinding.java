/*
 * Connects four of FanRankFragment's fields to views found by id in the given root and clears them
 * in unbind. Construction throws if any id is missing or its view has the wrong type. unbind nulls
 * every field and then drops the target, so calling it twice throws IllegalStateException.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.view.ViewPagerIndicator;

public class FanRankFragment_ViewBinding<T extends FanRankFragment> implements Unbinder {
  /**
   * Held only until unbind; the null check in unbind relies on it.
   */
  protected T target;

  @UiThread
  public FanRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mFranViewPager = Utils.findRequiredViewAsType(source, R.id.fan_view_pager, "field 'mFranViewPager'", ViewPager.class);
    target.mRankClose = Utils.findRequiredViewAsType(source, R.id.rank_close, "field 'mRankClose'", ImageView.class);
    target.mBlanView = Utils.findRequiredViewAsType(source, R.id.fan_bank_view, "field 'mBlanView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any fragment code that reaches these fields needs a new binding, or it
    // dereferences null.
    target.mIndicator = null;
    target.mFranViewPager = null;
    target.mRankClose = null;
    target.mBlanView = null;

    this.target = null;
  }
}
