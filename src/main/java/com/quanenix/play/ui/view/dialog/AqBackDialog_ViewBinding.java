/*
 * Binds AqBackDialog's title, content and confirm views into its fields and routes debounced taps
 * on the confirm button to onViewClicked. unbind clears the three fields, removes the listener
 * from the stored button and drops the target; calling it twice throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AqBackDialog_ViewBinding<T extends AqBackDialog> implements Unbinder {
  protected T target;

  /**
   * The confirm button is kept so unbind can remove its listener.
   */
  private View view2131296373;

  @UiThread
  public AqBackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'mTvTitleTip'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Looked up as a plain View first because it is needed both as the click source and, after a
    // cast, as the Button field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleTip = null;
    target.mTvContent = null;
    target.mBtnConfirm = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;

    this.target = null;
  }
}
