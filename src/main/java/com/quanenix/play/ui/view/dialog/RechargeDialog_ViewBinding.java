/*
 * Connects a RechargeDialog to its layout. It fills mTvJewel, mLlJwewl and mLine, and sends clicks
 * on ll_jwewl, wpay and alipay to onClick, which tells them apart by view id. unbind reverses each
 * step and throws IllegalStateException on a second call.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class RechargeDialog_ViewBinding<T extends RechargeDialog> implements Unbinder {
  protected T target;

  private View view2131297421;

  private View view2131298633;

  private View view2131296289;

  @UiThread
  public RechargeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvJewel = Utils.findRequiredViewAsType(source, R.id.tv_jewel, "field 'mTvJewel'", TextView.class);
    View view;
    // ll_jwewl is both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_jwewl, "field 'mLlJwewl' and method 'onClick'");
    target.mLlJwewl = Utils.castView(view, R.id.ll_jwewl, "field 'mLlJwewl'", LinearLayout.class);
    view2131297421 = view;
    // Each debouncing listener drops a tap that closely follows another one, so a single payment
    // button cannot start two orders from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLine is declared as a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // wpay and alipay have no fields on the dialog; these binding fields alone keep them so that
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.wpay, "method 'onClick'");
    view2131298633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay, "method 'onClick'");
    view2131296289 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvJewel = null;
    target.mLlJwewl = null;
    target.mLine = null;

    // Removing the listeners stops the views from calling back into target after unbinding.
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131298633.setOnClickListener(null);
    view2131298633 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;

    this.target = null;
  }
}
