/*
 * Assigns a DsqTipDialog's tip text and two buttons from a source hierarchy and clears them again
 * on unbind. No click listeners are installed here, so button handlers come only from the dialog's
 * own setters.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DsqTipDialog_ViewBinding<T extends DsqTipDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DsqTipDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTipTxt = Utils.findRequiredViewAsType(source, R.id.tv_tip_txt, "field 'mTvTipTxt'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a null target marks that it already did.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTipTxt = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    this.target = null;
  }
}
