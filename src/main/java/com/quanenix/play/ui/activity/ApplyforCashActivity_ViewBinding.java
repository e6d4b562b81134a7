/*
 * Connects the activity's layout views to its fields and routes five clickable views to its two
 * click methods, in the form ButterKnife.bind looks up for ApplyforCashActivity. The constructor
 * finds each view in source, casts it and stores it in the target, and keeps the clickable views
 * so that unbind can detach their listeners. unbind then nulls every field, removes the listeners
 * and drops the target, after which a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.IndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyforCashActivity_ViewBinding<T extends ApplyforCashActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; its null state is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View viewIvBack;

  private View viewTvWithdrawNow;

  private View viewTvRule;

  private View viewTvAwardRec;

  private View viewBtnComplete;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source or the view has
   * another type; the description string names the field and method for that error.
   */
  @UiThread
  public ApplyforCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener lets only the first of clicks arriving in quick succession
    // through, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    target.mTvEnableCash = Utils.findRequiredViewAsType(source, R.id.tv_enable_cash, "field 'mTvEnableCash'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", CardView.class);
    target.mRlvGames = Utils.findRequiredViewAsType(source, R.id.rlv_games, "field 'mRlvGames'", RecyclerView.class);
    target.mDots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'mDots'", IndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_now, "field 'mTvWithdrawNow' and method 'onClick'");
    target.mTvWithdrawNow = Utils.castView(view, R.id.tv_withdraw_now, "field 'mTvWithdrawNow'", TextView.class);
    viewTvWithdrawNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTaskCash = Utils.findRequiredViewAsType(source, R.id.tv_task_cash, "field 'mTvTaskCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvAwardDes = Utils.findRequiredViewAsType(source, R.id.tv_award_des, "field 'mTvAwardDes'", TextView.class);
    // The award and complete views route to onViewClicked; the back, withdraw and rule views route
    // to onClick.
    view = Utils.findRequiredView(source, R.id.tv_award_rec, "field 'mTvAwardRec' and method 'onViewClicked'");
    target.mTvAwardRec = Utils.castView(view, R.id.tv_award_rec, "field 'mTvAwardRec'", TextView.class);
    viewTvAwardRec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTaskToday = Utils.findRequiredViewAsType(source, R.id.tv_task_today, "field 'mTvTaskToday'", TextView.class);
    target.mTvTaskInvite = Utils.findRequiredViewAsType(source, R.id.tv_task_invite, "field 'mTvTaskInvite'", TextView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper: a subclass overriding this must call it so the fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mBalance = null;
    target.mTvCash = null;
    target.mTvEnableCash = null;
    target.mCard = null;
    target.mRlvGames = null;
    target.mDots = null;
    target.mTvWithdrawNow = null;
    target.mTvTaskCash = null;
    target.mTvRule = null;
    target.mIvHead = null;
    target.mTvAwardDes = null;
    target.mTvAwardRec = null;
    target.mTvTaskToday = null;
    target.mTvTaskInvite = null;
    target.mIvGameIcon = null;
    target.mTvGame = null;
    target.mTvDesc = null;
    target.mBtnComplete = null;

    // Removing listeners stops their anonymous classes from holding the captured target through
    // views that outlive the binding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvWithdrawNow.setOnClickListener(null);
    viewTvWithdrawNow = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvAwardRec.setOnClickListener(null);
    viewTvAwardRec = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;

    this.target = null;
  }
}
