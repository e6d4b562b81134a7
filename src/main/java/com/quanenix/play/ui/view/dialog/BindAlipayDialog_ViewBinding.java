/*
 * Connects a BindAlipayDialog to its inflated view. The constructor looks up each annotated view
 * by id, stores it in the dialog's field, and attaches click listeners that call close and bind.
 * unbind reverses this: it nulls the fields and detaches the two listeners so the dialog and views
 * can be released. Every lookup is required, so a layout missing any of these ids fails at binding
 * time rather than later through a null field.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class BindAlipayDialog_ViewBinding<T extends BindAlipayDialog> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view2131297033;

  private View view2131296350;

  @UiThread
  public BindAlipayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, if the id is absent or the view
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297033 = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'bind'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    view2131296350 = view;
    // The same debouncing guards bind, which matters most in bind mode because the button is not
    // disabled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bind();
      }
    });
    target.mLlBindPanel = Utils.findRequiredViewAsType(source, R.id.ll_bind_panel, "field 'mLlBindPanel'", LinearLayout.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    target.mLlWithdrawsPanel = Utils.findRequiredViewAsType(source, R.id.ll_withdraws_panel, "field 'mLlWithdrawsPanel'", LinearLayout.class);
    target.mFLPanel = Utils.findRequiredViewAsType(source, R.id.fL_panel, "field 'mFLPanel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mIvClose = null;
    target.mDesc = null;
    target.mEtAccount = null;
    target.mEtName = null;
    target.mBtnBind = null;
    target.mLlBindPanel = null;
    target.mTvAccount = null;
    target.mTvName = null;
    target.mTvCash = null;
    target.mLlWithdrawsPanel = null;
    target.mFLPanel = null;

    // Detaching the listeners removes the views' references to the dialog through these anonymous
    // classes.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    this.target = null;
  }
}
