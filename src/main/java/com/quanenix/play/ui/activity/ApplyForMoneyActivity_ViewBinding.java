/*
 * Wires ApplyForMoneyActivity's @BindView fields and its @OnClick handler through ButterKnife. The
 * constructor looks up each id in the source view, casts the view to the field's type and assigns
 * it to the target. The six clickable views get a listener that forwards to onViewClicked and are
 * also kept here. unbind can then detach their listeners after nulling every target field, and it
 * may run only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * The type parameter lets the same binding fill fields on a subclass of the activity.
 */
public class ApplyForMoneyActivity_ViewBinding<T extends ApplyForMoneyActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Only the clickable views are stored, since unbind must remove their listeners; the other views
   * are just assigned to the target.
   */
  private View ivBackView, tvRuleView, tvWithdrawNowView, tvAwardRecView, btnCompleteView, tvHowGetmoneyView;

  @UiThread
  public ApplyForMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and the method when the id is
    // missing, so a layout without this view fails as soon as the binding is built.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks on any such view until a reset posted to the
    // main thread has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no reference here.
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    target.mTvEnableCash = Utils.findRequiredViewAsType(source, R.id.tv_enable_cash, "field 'mTvEnableCash'", TextView.class);
    target.mTvTaskCash = Utils.findRequiredViewAsType(source, R.id.tv_task_cash, "field 'mTvTaskCash'", TextView.class);
    // The withdraw view is bound both as a field and as a click source, because the activity
    // changes its background after each load.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_now, "field 'mTvWithdrawNow' and method 'onViewClicked'");
    target.mTvWithdrawNow = Utils.castView(view, R.id.tv_withdraw_now, "field 'mTvWithdrawNow'", TextView.class);
    tvWithdrawNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_award_rec, "field 'mTvAwardRec' and method 'onViewClicked'");
    target.mTvAwardRec = Utils.castView(view, R.id.tv_award_rec, "field 'mTvAwardRec'", TextView.class);
    tvAwardRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvTaskToday = Utils.findRequiredViewAsType(source, R.id.tv_task_today, "field 'mTvTaskToday'", TextView.class);
    target.mRlvGames = Utils.findRequiredViewAsType(source, R.id.rlv_games, "field 'mRlvGames'", RecyclerView.class);
    target.mTvTaskInvite = Utils.findRequiredViewAsType(source, R.id.tv_task_invite, "field 'mTvTaskInvite'", TextView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // castView throws if the view with this id isn't a Button, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", CardView.class);
    target.mCardTaskToday = Utils.findRequiredViewAsType(source, R.id.card_task_today, "field 'mCardTaskToday'", CardView.class);
    target.mCvInvite = Utils.findRequiredViewAsType(source, R.id.cv_invite, "field 'mCvInvite'", CardView.class);
    target.mVfRec = Utils.findRequiredViewAsType(source, R.id.vf_rec, "field 'mVfRec'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.tv_how_getmoney, "field 'mTvHowGetmoney' and method 'onViewClicked'");
    target.mTvHowGetmoney = Utils.castView(view, R.id.tv_how_getmoney, "field 'mTvHowGetmoney'", TextView.class);
    tvHowGetmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mLayoutTodayTask = Utils.findRequiredViewAsType(source, R.id.layout_today_task, "field 'mLayoutTodayTask'", LinearLayout.class);
    target.mLayoutNoCash = Utils.findRequiredViewAsType(source, R.id.layout_no_cash, "field 'mLayoutNoCash'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.mIvBack = null;
    target.mTvRule = null;
    target.mBalance = null;
    target.mTvCash = null;
    target.mTvEnableCash = null;
    target.mTvTaskCash = null;
    target.mTvWithdrawNow = null;
    target.mTvAwardRec = null;
    target.mTvTaskToday = null;
    target.mRlvGames = null;
    target.mTvTaskInvite = null;
    target.mIvGameIcon = null;
    target.mTvGame = null;
    target.mTvDesc = null;
    target.mBtnComplete = null;
    target.mCard = null;
    target.mCardTaskToday = null;
    target.mCvInvite = null;
    target.mVfRec = null;
    target.mTvHowGetmoney = null;
    target.mLayoutTodayTask = null;
    target.mLayoutNoCash = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvWithdrawNowView.setOnClickListener(null);
    tvWithdrawNowView = null;
    tvAwardRecView.setOnClickListener(null);
    tvAwardRecView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    tvHowGetmoneyView.setOnClickListener(null);
    tvHowGetmoneyView = null;

    // This is cleared last so the check at the top catches any later call.
    this.target = null;
  }
}
