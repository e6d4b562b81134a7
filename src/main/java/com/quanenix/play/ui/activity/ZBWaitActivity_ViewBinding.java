/*
 * Connects ZBWaitActivity's annotated fields and click handler to the views inside a given source
 * view. The constructor looks up each id, casts the view to its field's type and assigns it on the
 * target. For six ids it also installs a listener that forwards to target.onClick, and keeps those
 * views so their listeners can be removed later. unbind sets every field and listener to null and
 * then clears target, so a second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ZBWaitActivity_ViewBinding<T extends ZBWaitActivity> implements Unbinder {
  /**
   * The target is held until unbind. It stays null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * This and the five fields below are kept only so unbind can remove their click listeners. For
   * ll_award and ll_rank they are the only references, since the activity has no fields for them.
   */
  private View viewTvBack;

  private View viewTvAbout;

  private View viewBtnRanklist;

  private View viewBtnInvite;

  private View viewLlAward;

  private View viewLlRank;

  @UiThread
  public ZBWaitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
    viewTvBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onClick'");
    target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", RelativeLayout.class);
    target.mTvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'mTvBanner'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mLine and mViewLine are plain View fields, so they are looked up without a type cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'mTvTodayTime'", TextView.class);
    target.mTvTodayAward = Utils.findRequiredViewAsType(source, R.id.tv_today_award, "field 'mTvTodayAward'", TextView.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvMineAward = Utils.findRequiredViewAsType(source, R.id.tv_mine_award, "field 'mTvMineAward'", TextView.class);
    target.mTvMineRank = Utils.findRequiredViewAsType(source, R.id.tv_mine_rank, "field 'mTvMineRank'", TextView.class);
    target.mTvLifeNum = Utils.findRequiredViewAsType(source, R.id.tv_life_num, "field 'mTvLifeNum'", TextView.class);
    target.mTvLifeDesc = Utils.findRequiredViewAsType(source, R.id.tv_life_desc, "field 'mTvLifeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ranklist, "field 'mBtnRanklist' and method 'onClick'");
    target.mBtnRanklist = Utils.castView(view, R.id.btn_ranklist, "field 'mBtnRanklist'", Button.class);
    viewBtnRanklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onClick'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // ll_award has no field and is looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.ll_award, "method 'onClick'");
    viewLlAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onClick'");
    viewLlRank = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBack = null;
    target.mIvLogo = null;
    target.mTvAbout = null;
    target.mTop = null;
    target.mTvBanner = null;
    target.mTvTitle = null;
    target.mLine = null;
    target.mTvTodayTime = null;
    target.mTvTodayAward = null;
    target.mCivHead = null;
    target.mTvNickname = null;
    target.mViewLine = null;
    target.mTvMineAward = null;
    target.mTvMineRank = null;
    target.mTvLifeNum = null;
    target.mTvLifeDesc = null;
    target.mBtnRanklist = null;
    target.mBtnInvite = null;
    target.mRlRoot = null;
    target.mLlBottom = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that reach the target.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewBtnRanklist.setOnClickListener(null);
    viewBtnRanklist = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewLlAward.setOnClickListener(null);
    viewLlAward = null;
    viewLlRank.setOnClickListener(null);
    viewLlRank = null;

    // Target is cleared last, which marks the binding as released for the check at the top of
    // unbind.
    this.target = null;
  }
}
