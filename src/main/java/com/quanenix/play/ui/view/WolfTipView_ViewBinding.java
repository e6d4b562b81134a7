/*
 * Binds WolfTipView's five views from its inflated layout and routes taps on the action button,
 * through a debounced listener, to onViewClicked. unbind nulls those fields, detaches the listener
 * and clears the target, and it throws if called a second time.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WolfTipView_ViewBinding<T extends WolfTipView> implements Unbinder {
  protected T target;

  private View btnActionView;

  @UiThread
  public WolfTipView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mTvCountTime'", TextView.class);
    // The button needs both a field and a listener, so it is found once, cast separately, and kept
    // in btnActionView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onViewClicked'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvCountTime = null;
    target.mBtnAction = null;

    // Detaching the listener lets the button drop its reference to the target.
    btnActionView.setOnClickListener(null);
    btnActionView = null;

    this.target = null;
  }
}
