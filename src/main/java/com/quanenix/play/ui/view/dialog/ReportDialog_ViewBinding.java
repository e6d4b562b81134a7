/*
 * Connects a ReportDialog to its inflated layout. The constructor looks up each required view in
 * source, stores it in the dialog's fields, and routes both button clicks to the dialog's onClick
 * through DebouncingOnClickListener, which drops clicks that follow too quickly. unbind reverses
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ReportDialog_ViewBinding<T extends ReportDialog> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the listener after the dialog's own field has been
   * cleared.
   */
  private View viewBtnComfirm;

  private View viewBtnCancle;

  @UiThread
  public ReportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onClick'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    viewBtnComfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlvOptions = Utils.findRequiredViewAsType(source, R.id.rlv_options, "field 'mRlvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onClick'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    viewBtnCancle = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNickname = null;
    target.mBtnComfirm = null;
    target.mRlvOptions = null;
    target.mBtnCancle = null;

    viewBtnComfirm.setOnClickListener(null);
    viewBtnComfirm = null;
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;

    this.target = null;
  }
}
