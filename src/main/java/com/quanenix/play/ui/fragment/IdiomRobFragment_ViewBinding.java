/*
 * Binds the idiom list and the rush-answer button from the inflated view. The button's clicks go
 * to onViewClicked through ButterKnife's debouncing listener, which drops rapid repeated clicks.
 * unbind clears both fields, removes the listener and throws if called a second time.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class IdiomRobFragment_ViewBinding<T extends IdiomRobFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View clickView;

  @UiThread
  public IdiomRobFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvIdiomRob = Utils.findRequiredViewAsType(source, R.id.rv_idiom_rob, "field 'mRvIdiomRob'", RecyclerView.class);
    // The description names both the field and the click method, so a missing button is reported
    // against both.
    clickView = Utils.findRequiredView(source, R.id.btn_rob, "field 'mBtnRob' and method 'onViewClicked'");
    target.mBtnRob = Utils.castView(clickView, R.id.btn_rob, "field 'mBtnRob'", Button.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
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
    target.mRvIdiomRob = null;
    target.mBtnRob = null;

    // Removing the listener stops clicks after unbind from reaching a fragment whose fields are
    // now null.
    clickView.setOnClickListener(null);
    clickView = null;
    this.target = null;
  }
}
