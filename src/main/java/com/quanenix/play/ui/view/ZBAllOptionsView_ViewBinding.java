/*
 * Binds ZBAllOptionsView's four option rows by id into its fields and sends each row's clicks to
 * its onClick. ButterKnife.bind(this) in the view builds this binding with the view as both target
 * and source. unbind clears the fields and listeners, and it may run only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ZBAllOptionsView_ViewBinding<T extends ZBAllOptionsView> implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind uses this to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View opvOneView;
  private View opvTwoView;
  private View opvThreeView;
  private View opvFourView;

  @UiThread
  public ZBAllOptionsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the text names the field and
    // method for that error. castView then throws if the view is not a ZBOptionView.
    view = Utils.findRequiredView(source, R.id.opv_one, "field 'mOpvOne' and method 'onClick'");
    target.mOpvOne = Utils.castView(view, R.id.opv_one, "field 'mOpvOne'", ZBOptionView.class);
    opvOneView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in the same burst, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opv_two, "field 'mOpvTwo' and method 'onClick'");
    target.mOpvTwo = Utils.castView(view, R.id.opv_two, "field 'mOpvTwo'", ZBOptionView.class);
    opvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opv_three, "field 'mOpvThree' and method 'onClick'");
    target.mOpvThree = Utils.castView(view, R.id.opv_three, "field 'mOpvThree'", ZBOptionView.class);
    opvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.opv_four, "field 'mOpvFour' and method 'onClick'");
    target.mOpvFour = Utils.castView(view, R.id.opv_four, "field 'mOpvFour'", ZBOptionView.class);
    opvFourView = view;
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
    // A second unbind fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOpvOne = null;
    target.mOpvTwo = null;
    target.mOpvThree = null;
    target.mOpvFour = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the rows no
    // longer reference the options view.
    opvOneView.setOnClickListener(null);
    opvOneView = null;
    opvTwoView.setOnClickListener(null);
    opvTwoView = null;
    opvThreeView.setOnClickListener(null);
    opvThreeView = null;
    opvFourView.setOnClickListener(null);
    opvFourView = null;

    this.target = null;
  }
}
