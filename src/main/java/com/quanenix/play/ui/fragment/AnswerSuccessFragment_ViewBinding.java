/*
 * Wires AnswerSuccessFragment's result views and its four buttons to a layout through
 * ButterKnife's Unbinder. The constructor looks up each view by id and stores it in the fragment's
 * fields. Every button gets a debounced listener that forwards the clicked view to the single
 * onClick(View), which branches on its id. unbind() nulls the fields and detaches the listeners,
 * and must be called at most once.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AnswerSuccessFragment_ViewBinding<T extends AnswerSuccessFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null marks the binding as already released.
   */
  protected T target;

  /**
   * The four button views are kept only so unbind() can remove their listeners.
   */
  private View nextLevelView;

  private View doubleAwardView;

  private View endLevelView;

  private View shareFriendView;

  @UiThread
  public AnswerSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the layout or the
    // view has a different type.
    target.mIvResultLogo = Utils.findRequiredViewAsType(source, R.id.iv_result_logo, "field 'mIvResultLogo'", ImageView.class);
    target.mTvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'mTvResultDesc'", TextView.class);
    target.mRlvReward = Utils.findRequiredViewAsType(source, R.id.rlv_reward, "field 'mRlvReward'", RecyclerView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvTipScore = Utils.findRequiredViewAsType(source, R.id.tv_tip_score, "field 'mTvTipScore'", TextView.class);
    target.mLlWin = Utils.findRequiredViewAsType(source, R.id.ll_win, "field 'mLlWin'", LinearLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
    View view;
    // Next level and double award are both fields and click targets, so each is found once, cast
    // into the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_next_level, "field 'mNextLevel' and method 'onClick'");
    target.mNextLevel = Utils.castView(view,
        R.id.btn_next_level, "field 'mNextLevel'", Button.class);
    nextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the fragment's onClick switch on the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_double_award, "field 'mBtnDoubleAward' and method 'onClick'");
    target.mBtnDoubleAward = Utils.castView(view,
        R.id.btn_double_award, "field 'mBtnDoubleAward'", Button.class);
    doubleAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // End level and share have no fields on the fragment; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.btn_end_level, "method 'onClick'");
    endLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_friend, "method 'onClick'");
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind() is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvResultLogo = null;
    target.mTvResultDesc = null;
    target.mRlvReward = null;
    target.mTvScore = null;
    target.mTvTipScore = null;
    target.mLlWin = null;
    target.mFlBottom = null;
    target.mNextLevel = null;
    target.mBtnDoubleAward = null;

    // Removing the listeners breaks the link from the views back to the fragment, since each
    // listener captures target.
    nextLevelView.setOnClickListener(null);
    nextLevelView = null;
    doubleAwardView.setOnClickListener(null);
    doubleAwardView = null;
    endLevelView.setOnClickListener(null);
    endLevelView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;

    this.target = null;
  }
}
