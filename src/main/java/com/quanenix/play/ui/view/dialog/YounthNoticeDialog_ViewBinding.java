/*
 * Connects a YounthNoticeDialog to its layout. The constructor finds each required view in source,
 * stores it in the dialog's field, and routes clicks on both views to the dialog's single onClick,
 * which tells them apart by id. unbind undoes all of this once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class YounthNoticeDialog_ViewBinding<T extends YounthNoticeDialog> implements Unbinder {
  protected T target;

  /**
   * The views are kept here as well as in the target so that unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View viewTvTeens;

  private View viewBtnKnow;

  @UiThread
  public YounthNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_teens, "field 'mTvTeens' and method 'onClick'");
    target.mTvTeens = Utils.castView(view, R.id.tv_teens, "field 'mTvTeens'", TextView.class);
    viewTvTeens = view;
    // The debouncing listener filters repeated clicks in quick succession, so a double tap does
    // not dismiss or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'mBtnKnow' and method 'onClick'");
    target.mBtnKnow = Utils.castView(view, R.id.btn_know, "field 'mBtnKnow'", Button.class);
    viewBtnKnow = view;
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
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTeens = null;
    target.mBtnKnow = null;

    viewTvTeens.setOnClickListener(null);
    viewTvTeens = null;
    viewBtnKnow.setOnClickListener(null);
    viewBtnKnow = null;

    this.target = null;
  }
}
