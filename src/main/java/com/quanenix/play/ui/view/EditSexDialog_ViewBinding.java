/*
 * Binds EditSexDialog's title, both radio buttons, confirm, cancel and root from its layout, and
 * routes confirm and cancel clicks to onClick(View). unbind nulls those fields, detaches both
 * listeners and can run only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class EditSexDialog_ViewBinding<T extends EditSexDialog> implements Unbinder {
  protected T target;

  private View tvConfirmView;

  private View tvCancleView;

  @UiThread
  public EditSexDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws an exception naming the quoted field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSexMaleRb = Utils.findRequiredViewAsType(source, R.id.sex_male_rb, "field 'mSexMaleRb'", RadioButton.class);
    target.mSexFemaleRb = Utils.findRequiredViewAsType(source, R.id.sex_female_rb, "field 'mSexFemaleRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the last one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick switches on the passed view's id to tell confirm from cancel.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_cancle, "field 'mTvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mSexMaleRb = null;
    target.mSexFemaleRb = null;
    target.mTvConfirm = null;
    target.mTvCancle = null;
    target.mLlRoot = null;

    // Listeners are detached so the buttons no longer hold the dialog after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;

    this.target = null;
  }
}
