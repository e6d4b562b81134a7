/*
 * Wires an InviteGameDialog to its layout. Five views are found under source and stored in the
 * target's fields, and the enter and close buttons get listeners that forward to onViewClicked.
 * unbind nulls those fields and detaches both listeners; it works once, and a second call throws.
 */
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

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteGameDialog_ViewBinding<T extends InviteGameDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener after the target's field has been cleared.
   */
  private View enterView;

  private View closeView;

  @UiThread
  public InviteGameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // that drops or changes these ids fails at bind time rather than on a later click.
    target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
    target.mTvInviteContent = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'mTvInviteContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter' and method 'onViewClicked'");
    target.mBtnEnter = Utils.castView(view, R.id.btn_enter, "field 'mBtnEnter'", Button.class);
    enterView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on enter does not post the
    // event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvInviteTitle = null;
    target.mTvInviteContent = null;
    target.mBtnEnter = null;
    target.mIvHeader = null;
    target.mBtnClose = null;

    // Detaching the listeners stops the buttons from calling into a dialog whose fields are now
    // null.
    enterView.setOnClickListener(null);
    enterView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
