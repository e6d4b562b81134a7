/*
 * Connects an AqMoneyTipsDialog to its inflated layout with ButterKnife. The constructor finds the
 * close icon, the start-time text and the acknowledge button under source, stores them in the
 * target's fields, and sends clicks on the icon and the button to the target's onViewClicked. The
 * two clickable views are kept so that unbind can later clear the fields and detach both
 * listeners.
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

public class AqMoneyTipsDialog_ViewBinding<T extends AqMoneyTipsDialog> implements Unbinder {
  protected T target;

  private View view2131297033;

  private View view2131296425;

  @UiThread
  public AqMoneyTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without iv_close
    // fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_iknow, "field 'mBtnIknow' and method 'onViewClicked'");
    target.mBtnIknow = Utils.castView(view, R.id.btn_iknow, "", Button.class);
    view2131296425 = view;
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
    // Unbind works only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvStartTime = null;
    target.mBtnIknow = null;

    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
