/*
 * ButterKnife view binding for CandyFriendDialog. The constructor looks up the five option views
 * in the inflated layout, assigns them to the dialog's fields, and routes a click on any of them
 * to the dialog's onClick. unbind must run after the constructor and only once: it clears the
 * fields and click listeners and then drops its reference to the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CandyFriendDialog_ViewBinding<T extends CandyFriendDialog> implements Unbinder {
  /**
   * The dialog being bound; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clicked views are kept in their own fields so unbind can detach their listeners even after
   * the dialog's fields have been nulled.
   */
  private View freeView;

  private View oneView;

  private View fiveView;

  private View twentyView;

  private View hundredView;

  @UiThread
  public CandyFriendDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description when the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onClick'");
    target.mTvFree = Utils.castView(view, R.id.tv_free, "field 'mTvFree'", TextView.class);
    freeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'mTvOne' and method 'onClick'");
    target.mTvOne = Utils.castView(view, R.id.tv_one, "field 'mTvOne'", TextView.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'mTvFive' and method 'onClick'");
    target.mTvFive = Utils.castView(view, R.id.tv_five, "field 'mTvFive'", TextView.class);
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twenty, "field 'mTvTwenty' and method 'onClick'");
    target.mTvTwenty = Utils.castView(view, R.id.tv_twenty, "field 'mTvTwenty'", TextView.class);
    twentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hundred, "field 'mTvHundred' and method 'onClick'");
    target.mTvHundred = Utils.castView(view, R.id.tv_hundred, "field 'mTvHundred'", TextView.class);
    hundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails here rather than dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFree = null;
    target.mTvOne = null;
    target.mTvFive = null;
    target.mTvTwenty = null;
    target.mTvHundred = null;

    // Detaching each listener stops its anonymous class from keeping the dialog reachable through
    // the view.
    freeView.setOnClickListener(null);
    freeView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    twentyView.setOnClickListener(null);
    twentyView = null;
    hundredView.setOnClickListener(null);
    hundredView = null;

    // Cleared last so the null check above catches any later call.
    this.target = null;
  }
}
