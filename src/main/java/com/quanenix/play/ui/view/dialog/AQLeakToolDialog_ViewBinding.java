/*
 * Binds the tool purchase dialog's image, text and two buttons from the inflated layout and routes
 * both button clicks through debounced listeners to onClick. The button views are also held here
 * so unbind can detach their listeners after nulling the dialog's fields; unbind then drops the
 * target, and calling it again throws IllegalStateException.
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

public class AQLeakToolDialog_ViewBinding<T extends AQLeakToolDialog> implements Unbinder {
  protected T target;

  /**
   * Held so the listener can be removed after the dialog's field is nulled.
   */
  private View viewBtnCancle;

  private View viewBtnWanziBuy;

  @UiThread
  public AQLeakToolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, since these views get no listener.
    target.mIvTool = Utils.findRequiredViewAsType(source, R.id.iv_tool, "field 'mIvTool'", ImageView.class);
    target.mTvToolContent = Utils.findRequiredViewAsType(source, R.id.tv_tool_content, "field 'mTvToolContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onClick'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    viewBtnCancle = view;
    // Debouncing ignores rapid repeat taps, so a double tap on buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wanzi_buy, "field 'mBtnWanziBuy' and method 'onClick'");
    target.mBtnWanziBuy = Utils.castView(view, R.id.btn_wanzi_buy, "field 'mBtnWanziBuy'", Button.class);
    viewBtnWanziBuy = view;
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

    target.mIvTool = null;
    target.mTvToolContent = null;
    target.mBtnCancle = null;
    target.mBtnWanziBuy = null;

    // Listeners are removed through the held views because the target's button fields were nulled
    // above.
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnWanziBuy.setOnClickListener(null);
    viewBtnWanziBuy = null;

    // Dropping the target last makes any repeat unbind throw.
    this.target = null;
  }
}
