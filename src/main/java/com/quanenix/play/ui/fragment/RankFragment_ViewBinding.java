/*
 * Fills RankFragment's six view fields from its inflated layout. Both tab buttons get debouncing
 * click listeners that call the shared onClick(View) with the clicked view, and onClick tells the
 * tabs apart by view id. unbind sets every field back to null and removes both listeners, and a
 * second call throws IllegalStateException because target is already null.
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
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  protected T target;

  /**
   * Each tab button is kept in its own field so that unbind can remove its click listener.
   */
  private View viewBtnLeftTab;

  private View viewBtnRightTab;

  @UiThread
  public RankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no such id, and the message names the field and method that need
    // it. The returned view is then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_left_tab, "field 'mBtnLeftTab' and method 'onClick'");
    target.mBtnLeftTab = Utils.castView(view, R.id.btn_left_tab, "field 'mBtnLeftTab'", Button.class);
    viewBtnLeftTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_tab, "field 'mBtnRightTab' and method 'onClick'");
    target.mBtnRightTab = Utils.castView(view, R.id.btn_right_tab, "field 'mBtnRightTab'", Button.class);
    viewBtnRightTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshLoadmoreView = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_view, "field 'mRefreshLoadmoreView'", RefreshLoadmoreRLV.class);
    // No cast is needed here because mSpace is declared as a plain View.
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mLlTabRoot = Utils.findRequiredViewAsType(source, R.id.ll_tab_root, "field 'mLlTabRoot'", LinearLayout.class);
    // All six lookups are required, so a layout without any one of these ids fails when the view
    // is bound, not later.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeftTab = null;
    target.mBtnRightTab = null;
    target.mRefreshLoadmoreView = null;
    target.mSpace = null;
    target.mLlTabRoot = null;
    target.mEmptyView = null;

    viewBtnLeftTab.setOnClickListener(null);
    viewBtnLeftTab = null;
    viewBtnRightTab.setOnClickListener(null);
    viewBtnRightTab = null;

    // Setting target to null last is what makes the check at the top of unbind fail on a second
    // call.
    this.target = null;
  }
}
