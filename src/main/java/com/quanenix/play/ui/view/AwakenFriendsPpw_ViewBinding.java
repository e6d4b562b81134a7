/*
 * Binds AwakenFriendsPpw's name label and gives each of the three buttons a
 * DebouncingOnClickListener. Each listener calls target.onClick with the clicked view, so the
 * target can switch on the view id. Every button view is kept in a field so unbind can detach its
 * listener. Missing ids make the constructor throw.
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

public class AwakenFriendsPpw_ViewBinding<T extends AwakenFriendsPpw> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View cancelView;
  private View wechatView;
  private View momentView;

  @UiThread
  public AwakenFriendsPpw_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    // The buttons have no matching field, so the view is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.tv_invite_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_wchat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_moment, "method 'onClick'");
    momentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;

    // Removing each listener drops its anonymous reference to the target before the fields are
    // cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    momentView.setOnClickListener(null);
    momentView = null;

    this.target = null;
  }
}
