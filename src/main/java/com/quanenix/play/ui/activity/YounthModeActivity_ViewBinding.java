/*
 * Wires the youth-mode page's views into its fields and sends clicks on the open button to the
 * activity's onClick. Each required lookup throws if the layout lacks the id or holds a different
 * widget type, so the layout and the fields must change together. The button view is also kept
 * here so unbind can remove its listener; unbind then clears every field and marks the binding as
 * spent.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class YounthModeActivity_ViewBinding<T extends YounthModeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null state to refuse a second
   * call.
   */
  protected T target;

  private View viewBtnOpen;

  @UiThread
  public YounthModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
    target.mIvCloseRight = Utils.findRequiredViewAsType(source, R.id.iv_close_right, "field 'mIvCloseRight'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    // One lookup yields both the typed button field and the view that carries the click listener.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    viewBtnOpen = view;
    // Rapid taps are filtered while a previous click is being dispatched, which keeps one burst
    // from starting the password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    target.mTvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'mTvTip3'", TextView.class);
    target.mTvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'mTvTip4'", TextView.class);
    target.mTipFour = Utils.findRequiredViewAsType(source, R.id.tip_four, "field 'mTipFour'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, before it reaches the already cleared listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mIvCloseRight = null;
    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mTvTip1 = null;
    target.mBtnOpen = null;
    target.mTvTip2 = null;
    target.mTvTip3 = null;
    target.mTvTip4 = null;
    target.mTipFour = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;

    this.target = null;
  }
}
