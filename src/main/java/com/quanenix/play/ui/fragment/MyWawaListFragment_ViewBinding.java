/*
 * Fills MyWawaListFragment's three view fields from its inflated layout and sends clicks on
 * btn_to_catch to click(View) through a debouncing listener. unbind sets those fields to null and
 * removes the listener. A second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class MyWawaListFragment_ViewBinding<T extends MyWawaListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewBtnToCatch;

  @UiThread
  public MyWawaListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no such id, and the message names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.btn_to_catch, "field 'mBtnToCatch' and method 'click'");
    target.mBtnToCatch = Utils.castView(view, R.id.btn_to_catch, "field 'mBtnToCatch'", Button.class);
    viewBtnToCatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnToCatch = null;
    target.mLlEmpty = null;
    target.mRefreshLoadmoreView = null;

    viewBtnToCatch.setOnClickListener(null);
    viewBtnToCatch = null;

    this.target = null;
  }
}
