/*
 * Binds AnswerEventResultDg's views into its fields and sends taps on both the close icon and the
 * confirm button to the same onClick, passing the tapped view. Both clickable views are kept so
 * unbind can remove their listeners before clearing the fields and the target; a second unbind
 * throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AnswerEventResultDg_ViewBinding<T extends AnswerEventResultDg> implements Unbinder {
  protected T target;

  /**
   * Close icon, held so unbind can remove its listener.
   */
  private View view2131297033;

  /**
   * Confirm button, held so unbind can remove its listener.
   */
  private View view2131296373;

  @UiThread
  public AnswerEventResultDg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297033 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRlvReward = Utils.findRequiredViewAsType(source, R.id.rlv_reward, "field 'mRlvReward'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvDesc = null;
    target.mRlvReward = null;
    target.mBtnConfirm = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;

    this.target = null;
  }
}
