/*
 * Connects a ConformBoardDialog to its inflated layout. The constructor looks up the timer and
 * title text views and the give-up, start and close buttons in source, and stores them in the
 * dialog's fields. It sends clicks on all three buttons to the dialog's onViewClicked. The binding
 * keeps its own references to the three clickable views so unbind can still remove their listeners
 * after it has nulled the dialog's fields. unbind works once; a second call throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ConformBoardDialog_ViewBinding<T extends ConformBoardDialog> implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from target.mBtnGiveup so unbind can still reach the view to remove its listener
   * after the dialog's fields are cleared.
   */
  private View giveupView;

  private View startView;

  private View closeView;

  /**
   * Must run on the main thread. findRequiredView throws IllegalStateException naming the quoted
   * field or method when an id is missing from source, and castView throws when the view is not of
   * the stated class, so a layout mismatch fails here rather than as a later null.
   */
  @UiThread
  public ConformBoardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_giveup, "field 'mBtnGiveup' and method 'onViewClicked'");
    target.mBtnGiveup = Utils.castView(view, R.id.btn_giveup, "field 'mBtnGiveup'", Button.class);
    giveupView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_catch_title, "field 'mTvCatchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTimer = null;
    target.mBtnGiveup = null;
    target.mBtnStart = null;
    target.mTvCatchTitle = null;
    target.mBtnClose = null;

    // The anonymous listeners capture target, so clearing them removes the views' references to
    // the dialog.
    giveupView.setOnClickListener(null);
    giveupView = null;
    startView.setOnClickListener(null);
    startView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
