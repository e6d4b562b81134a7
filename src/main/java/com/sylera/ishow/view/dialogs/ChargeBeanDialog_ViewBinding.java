/*
 * Connects a ChargeBeanDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it in the dialog's fields and wires the four pay rows to the dialog's onClick
 * through debouncing listeners. The row views are also kept here so that unbind can detach those
 * listeners later. unbind clears every field and listener and then drops the target, so it can run
 * only once; a second call throws IllegalStateException.
 */
package com.sylera.ishow.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ChargeBeanDialog_ViewBinding<T extends ChargeBeanDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the row view apart from the target's rlPay field, because unbind nulls the target's
   * fields before it removes the listeners through these references.
   */
  private View rlPay1View;

  private View rlPay2View;

  private View rlPay3View;

  private View rlPay4View;

  @UiThread
  public ChargeBeanDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout change fails here instead of as a later null.
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tvPrice4'", TextView.class);
    target.tvBean1 = Utils.findRequiredViewAsType(source, R.id.tv_bean1, "field 'tvBean1'", TextView.class);
    target.tvBean2 = Utils.findRequiredViewAsType(source, R.id.tv_bean2, "field 'tvBean2'", TextView.class);
    target.tvBean3 = Utils.findRequiredViewAsType(source, R.id.tv_bean3, "field 'tvBean3'", TextView.class);
    target.tvBean4 = Utils.findRequiredViewAsType(source, R.id.tv_bean4, "field 'tvBean4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay1, "field 'rlPay1' and method 'onClick'");
    target.rlPay1 = Utils.castView(view, R.id.rl_pay1, "field 'rlPay1'", RelativeLayout.class);
    rlPay1View = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on
    // a row does not place two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay2, "field 'rlPay2' and method 'onClick'");
    target.rlPay2 = Utils.castView(view, R.id.rl_pay2, "field 'rlPay2'", RelativeLayout.class);
    rlPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay3, "field 'rlPay3' and method 'onClick'");
    target.rlPay3 = Utils.castView(view, R.id.rl_pay3, "field 'rlPay3'", RelativeLayout.class);
    rlPay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay4, "field 'rlPay4' and method 'onClick'");
    target.rlPay4 = Utils.castView(view, R.id.rl_pay4, "field 'rlPay4'", RelativeLayout.class);
    rlPay4View = view;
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
    // A null target marks a binding that was already unbound; failing here with a clear message
    // stops a second call from calling setOnClickListener on the nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvPrice4 = null;
    target.tvBean1 = null;
    target.tvBean2 = null;
    target.tvBean3 = null;
    target.tvBean4 = null;
    target.rlPay1 = null;
    target.rlPay2 = null;
    target.rlPay3 = null;
    target.rlPay4 = null;

    // Removing the listeners cuts the reference from each row view back to the dialog, so the
    // views no longer keep the dialog reachable.
    rlPay1View.setOnClickListener(null);
    rlPay1View = null;
    rlPay2View.setOnClickListener(null);
    rlPay2View = null;
    rlPay3View.setOnClickListener(null);
    rlPay3View = null;
    rlPay4View.setOnClickListener(null);
    rlPay4View = null;

    this.target = null;
  }
}
