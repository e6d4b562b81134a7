/*
 * Binds three clickable text views of the chat settings popup through ButterKnife's internal
 * helpers and routes every click on them to the popup's single onClick(View). The constructor
 * looks up each view, stores the invite and settings views into the popup's fields, and keeps its
 * own references so that unbind can detach the listeners later. The lookups use helpers named
 * findRequiredView, and each one carries a description of the field and method it serves.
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

public class ChatSettingPpw_ViewBinding<T extends ChatSettingPpw> implements Unbinder {
  protected T target;

  private View mInviteFriendView;

  private View mSettingView;

  private View mLeaveHomeView;

  /**
   * Each listener is a DebouncingOnClickListener, so every view delegates to target.onClick and
   * the popup switches on the view id.
   */
  @UiThread
  public ChatSettingPpw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'mTvInviteFriend' and method 'onClick'");
    target.mTvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'mTvInviteFriend'", TextView.class);
    mInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The leave-home view has no field on the popup and is only wired for clicks, so unbind has no
    // popup field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_leave_home, "method 'onClick'");
    mLeaveHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the popup's fields, removes the listeners and drops the target, in that order. A second
   * call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvInviteFriend = null;
    target.mTvSetting = null;

    mInviteFriendView.setOnClickListener(null);
    mInviteFriendView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mLeaveHomeView.setOnClickListener(null);
    mLeaveHomeView = null;

    this.target = null;
  }
}
