/*
 * Wires ObtainCommissionActivity to its layout: the constructor looks up twenty views under source
 * and stores each in a field of the target. Eight of those views also get a click listener that
 * forwards to target.onClick. Those eight views are kept in this object's own fields as well,
 * because unbind needs them to detach the listeners after it has cleared the target's fields. The
 * binding is built on the UI thread once the layout is set, and unbind may run only once; a second
 * call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class ObtainCommissionActivity_ViewBinding<T extends ObtainCommissionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each of these eight fields holds a view that was given a click listener, so unbind can still
   * reach it after the target's own field has been set to null.
   */
  private View actionTvView;

  private View itemPartnerView;

  private View btnGetCashView;

  private View inviteFriendView;

  private View inviteWchatView;

  private View inviteQqView;

  private View inviteMomentView;

  private View inviteWeiboView;

  @UiThread
  public ObtainCommissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared scratch variable: each clickable view is looked up into it, cast into the target
    // field, remembered in a private field, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted string names the field in that message.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into mActionTv
    // and also kept in actionTvView for unbind.
    view = Utils.findRequiredView(source, R.id.action_tv, "field 'mActionTv' and method 'onClick'");
    target.mActionTv = Utils.castView(view, R.id.action_tv, "field 'mActionTv'", TextView.class);
    actionTvView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread runs its reset, so a
    // fast double tap reaches onClick once; all eight listeners call the same onClick, which has
    // to tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRlvUsers = Utils.findRequiredViewAsType(source, R.id.rlv_users, "field 'mRlvUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_partner, "field 'mItemPartner' and method 'onClick'");
    target.mItemPartner = Utils.castView(view, R.id.item_partner, "field 'mItemPartner'", RelativeLayout.class);
    itemPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWaitReceiver = Utils.findRequiredViewAsType(source, R.id.tv_wait_receiver, "field 'mTvWaitReceiver'", TextView.class);
    target.mTvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'mTvReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_cash, "field 'mBtnGetCash' and method 'onClick'");
    target.mBtnGetCash = Utils.castView(view, R.id.btn_get_cash, "field 'mBtnGetCash'", Button.class);
    btnGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvWanzi = Utils.findRequiredViewAsType(source, R.id.iv_wanzi, "field 'mIvWanzi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'mTvInviteFriend' and method 'onClick'");
    target.mTvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'mTvInviteFriend'", TextView.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_wchat, "field 'mTvInviteWchat' and method 'onClick'");
    target.mTvInviteWchat = Utils.castView(view, R.id.tv_invite_wchat, "field 'mTvInviteWchat'", TextView.class);
    inviteWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_qq, "field 'mTvInviteQq' and method 'onClick'");
    target.mTvInviteQq = Utils.castView(view, R.id.tv_invite_qq, "field 'mTvInviteQq'", TextView.class);
    inviteQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_moment, "field 'mTvInviteMoment' and method 'onClick'");
    target.mTvInviteMoment = Utils.castView(view, R.id.tv_invite_moment, "field 'mTvInviteMoment'", TextView.class);
    inviteMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_weibo, "field 'mTvInviteWeibo' and method 'onClick'");
    target.mTvInviteWeibo = Utils.castView(view, R.id.tv_invite_weibo, "field 'mTvInviteWeibo'", TextView.class);
    inviteWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These remaining views have no click handler, so only the target's fields refer to them.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCenterMoney = Utils.findRequiredViewAsType(source, R.id.tv_center_money, "field 'mTvCenterMoney'", TextView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails here rather than going on to call setOnClickListener on view fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops the activity's references to the views; any later use of
    // them in the activity sees null.
    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mRlTitle = null;
    target.mRlvUsers = null;
    target.mItemPartner = null;
    target.mTvWaitReceiver = null;
    target.mTvReceived = null;
    target.mBtnGetCash = null;
    target.mIvWanzi = null;
    target.mTvInviteFriend = null;
    target.mTvInviteWchat = null;
    target.mTvInviteQq = null;
    target.mTvInviteMoment = null;
    target.mTvInviteWeibo = null;
    target.mTvMoney = null;
    target.mTvNum = null;
    target.mTvCenterMoney = null;
    target.mLlData = null;
    target.mRlNoData = null;

    // Each listener is removed before its view field is dropped, so the view no longer holds an
    // anonymous listener that refers to target.
    actionTvView.setOnClickListener(null);
    actionTvView = null;
    itemPartnerView.setOnClickListener(null);
    itemPartnerView = null;
    btnGetCashView.setOnClickListener(null);
    btnGetCashView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    inviteWchatView.setOnClickListener(null);
    inviteWchatView = null;
    inviteQqView.setOnClickListener(null);
    inviteQqView = null;
    inviteMomentView.setOnClickListener(null);
    inviteMomentView = null;
    inviteWeiboView.setOnClickListener(null);
    inviteWeiboView = null;

    // Set last so that the guard at the top trips on any later unbind.
    this.target = null;
  }
}
