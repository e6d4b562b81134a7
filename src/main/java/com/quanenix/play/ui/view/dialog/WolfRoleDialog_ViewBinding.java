package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WolfRoleDialog_ViewBinding<T extends WolfRoleDialog> implements Unbinder {
  protected T target;

  private View btnActionView;

  @UiThread
  public WolfRoleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'", ImageView.class);
    target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mTvCountTime'", TextView.class);
    View view;
    // The button is also kept in btnActionView so unbind can detach its listener.
    target.mBtnAction = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onClick'"), R.id.btn_action, "field 'mBtnAction'", Button.class);
    btnActionView = view;
    // Debounced, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRole = null;
    target.mTvCountTime = null;
    target.mBtnAction = null;

    // Removing the listener stops the button from calling into the dialog after unbind.
    btnActionView.setOnClickListener(null);
    btnActionView = null;

    this.target = null;
  }
}
