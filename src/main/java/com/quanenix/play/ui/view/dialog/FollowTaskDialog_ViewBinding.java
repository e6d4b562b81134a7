/*
 * Connects FollowTaskDialog's task text and two buttons to the views with matching ids under the
 * source view. Clicks on both buttons go to the dialog's onViewClicked, which tells them apart by
 * id. All lookups happen in the constructor and throw if an id is missing or the view has the
 * wrong type. unbind reverses the work and may run only once.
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

public class FollowTaskDialog_ViewBinding<T extends FollowTaskDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the random button.
   */
  private View view2131296454;

  /**
   * Kept only so unbind can remove the click listener from the sure button.
   */
  private View view2131296488;

  @UiThread
  public FollowTaskDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_random, "field 'mBtnRandom' and method 'onViewClicked'");
    target.mBtnRandom = Utils.castView(view, R.id.btn_random, "field 'mBtnRandom'", Button.class);
    view2131296454 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not post two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTask = null;
    target.mBtnRandom = null;
    target.mBtnSure = null;

    // Removing the listeners drops the references from the buttons back to the dialog.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;

    this.target = null;
  }
}
