/*
 * Connects CashInviteFriendsDialog to its inflated view. It assigns the two TextViews and routes
 * taps on both invite views to target.onClick through debouncing listeners. unbind reverses every
 * assignment, and calling it a second time throws.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CashInviteFriendsDialog_ViewBinding<T extends CashInviteFriendsDialog> implements Unbinder {
  protected T target;

  private View tvInviteWchat;
  private View tvInviteMoment;

  @UiThread
  public CashInviteFriendsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    // The view is kept in a field so that unbind can detach its listener later.
    tvInviteWchat = view = Utils.findRequiredView(source, R.id.tv_invite_wchat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvInviteMoment = view = Utils.findRequiredView(source, R.id.tv_invite_moment, "method 'onClick'");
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
    // A null target means unbind already ran, which makes a second call an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mTvTime = null;

    tvInviteWchat.setOnClickListener(null);
    tvInviteWchat = null;
    tvInviteMoment.setOnClickListener(null);
    tvInviteMoment = null;

    this.target = null;
  }
}
