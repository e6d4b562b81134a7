/*
 * Binds FollowerBookMoreActivity's pager, tip text, change button and follower list by id, and
 * sends debounced clicks on the change button to onViewClicked(), which takes no argument. Only
 * the button's view is kept in a field, so unbind can remove its listener. unbind then nulls the
 * activity's four fields and throws IllegalStateException if it is called again.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FollowerBookMoreActivity_ViewBinding<T extends FollowerBookMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the change button.
   */
  private View btnFollowerChangeView;

  @UiThread
  public FollowerBookMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVpBook = Utils.findRequiredViewAsType(source, R.id.vp_book, "field 'mVpBook'", ViewPager.class);
    target.mTvFollowerTip = Utils.findRequiredViewAsType(source, R.id.tv_follower_tip, "field 'mTvFollowerTip'", TextView.class);
    // The description names both the field and the handler, and it appears in the error if the
    // layout has no such id.
    view = Utils.findRequiredView(source, R.id.btn_follower_change, "field 'mBtnFollowerChange' and method 'onViewClicked'");
    target.mBtnFollowerChange = Utils.castView(view, R.id.btn_follower_change, "field 'mBtnFollowerChange'", Button.class);
    btnFollowerChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvFollowers = Utils.findRequiredViewAsType(source, R.id.rv_followers, "field 'mRvFollowers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpBook = null;
    target.mTvFollowerTip = null;
    target.mBtnFollowerChange = null;
    target.mRvFollowers = null;

    // Removing the listener stops a late tap from calling onViewClicked on a finished activity.
    btnFollowerChangeView.setOnClickListener(null);
    btnFollowerChangeView = null;

    this.target = null;
  }
}
