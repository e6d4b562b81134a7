/*
 * Connects an InviteFriendDialog to its layout. The constructor looks up seven views under source,
 * stores each in the matching field of the target, and gives five of them a click listener that
 * forwards to target.onClick. unbind reverses this by clearing the target's fields and removing
 * those listeners; it can succeed only once per binding.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class InviteFriendDialog_ViewBinding<T extends InviteFriendDialog> implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * target's fields have been nulled.
   */
  private View inviteCloseView;

  private View inviteQqView;

  private View inviteWechatView;

  private View inviteWechatlineView;

  private View inviteQzoneView;

  /**
   * Must run on the main thread, because it reads and changes views.
   */
  @UiThread
  public InviteFriendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method given in this
    // description, when the id is not found under source. castView fails in the same way if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invite_close, "field 'tvInviteClose' and method 'onClick'");
    target.tvInviteClose = Utils.castView(view, R.id.tv_invite_close, "field 'tvInviteClose'", TextView.class);
    inviteCloseView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession after one it
    // has just handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code and count views only display text, so they get no listener.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_qq, "field 'tvInviteQq' and method 'onClick'");
    target.tvInviteQq = Utils.castView(view, R.id.tv_invite_qq, "field 'tvInviteQq'", TextView.class);
    inviteQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_wechat, "field 'tvInviteWechat' and method 'onClick'");
    target.tvInviteWechat = Utils.castView(view, R.id.tv_invite_wechat, "field 'tvInviteWechat'", TextView.class);
    inviteWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_wechatline, "field 'tvInviteWechatline' and method 'onClick'");
    target.tvInviteWechatline = Utils.castView(view, R.id.tv_invite_wechatline, "field 'tvInviteWechatline'", TextView.class);
    inviteWechatlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_qzone, "field 'tvInviteQzone' and method 'onClick'");
    target.tvInviteQzone = Utils.castView(view, R.id.tv_invite_qzone, "field 'tvInviteQzone'", TextView.class);
    inviteQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInviteClose = null;
    target.tvInviteCode = null;
    target.tvInviteNum = null;
    target.tvInviteQq = null;
    target.tvInviteWechat = null;
    target.tvInviteWechatline = null;
    target.tvInviteQzone = null;

    // Removing the listeners means the views no longer hold a reference back to the dialog.
    inviteCloseView.setOnClickListener(null);
    inviteCloseView = null;
    inviteQqView.setOnClickListener(null);
    inviteQqView = null;
    inviteWechatView.setOnClickListener(null);
    inviteWechatView = null;
    inviteWechatlineView.setOnClickListener(null);
    inviteWechatlineView = null;
    inviteQzoneView.setOnClickListener(null);
    inviteQzoneView = null;

    this.target = null;
  }
}
