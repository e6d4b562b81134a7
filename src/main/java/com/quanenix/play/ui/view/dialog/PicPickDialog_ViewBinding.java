/*
 * Connects a PicPickDialog to its inflated layout. The constructor finds the three buttons by id,
 * stores them in the dialog's fields and sends every click to onViewClicked. The same views are
 * kept here so unbind can detach those listeners. unbind then nulls the dialog's fields and marks
 * the binding cleared, and a second call throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PicPickDialog_ViewBinding<T extends PicPickDialog> implements Unbinder {
  /**
   * Nulled by unbind, which also uses it as the already-cleared check.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this exact view.
   */
  private View takepicView;

  private View choosepicView;

  private View cancleView;

  @UiThread
  public PicPickDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_takepic, "field 'mBtnTakepic' and method 'onViewClicked'");
    target.mBtnTakepic = Utils.castView(view, R.id.btn_takepic, "field 'mBtnTakepic'", Button.class);
    takepicView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choosepic, "field 'mBtnChoosepic' and method 'onViewClicked'");
    target.mBtnChoosepic = Utils.castView(view, R.id.btn_choosepic, "field 'mBtnChoosepic'", Button.class);
    choosepicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    cancleView = view;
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
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnTakepic = null;
    target.mBtnChoosepic = null;
    target.mBtnCancle = null;

    // Detaching the listeners releases their reference to target, so the buttons no longer hold
    // the dialog.
    takepicView.setOnClickListener(null);
    takepicView = null;
    choosepicView.setOnClickListener(null);
    choosepicView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;

    this.target = null;
  }
}
