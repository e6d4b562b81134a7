/*
 * Connects WawaOpenBoxDialog's annotated fields and click handler to views found by id in a given
 * root view, and undoes that in unbind. The constructor looks up each view, casts it to the
 * field's type and stores it on the target. The close and again views also get listeners that
 * forward to target.onClick, and both are kept so unbind can detach their listeners.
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

public class WawaOpenBoxDialog_ViewBinding<T extends WawaOpenBoxDialog> implements Unbinder {
  protected T target;

  private View closeClickView;

  private View againClickView;

  @UiThread
  public WawaOpenBoxDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double press calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWanziWawabi = Utils.findRequiredViewAsType(source, R.id.tv_wanzi_wawabi, "field 'mTvWanziWawabi'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onClick'");
    target.mBtnAgain = Utils.castView(view, R.id.btn_again, "field 'mBtnAgain'", Button.class);
    againClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGetNum = Utils.findRequiredViewAsType(source, R.id.tv_get_num, "field 'mTvGetNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and detaching the listeners stops the views and the dialog from holding
    // references to each other after unbinding.
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mTvWanziWawabi = null;
    target.mIvPic = null;
    target.mBtnAgain = null;
    target.mTvPrice = null;
    target.mTvGetNum = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    againClickView.setOnClickListener(null);
    againClickView = null;

    this.target = null;
  }
}
