/*
 * Connects an IdiomMeansDialog to its layout. The constructor finds the idiom view, the meaning,
 * source and example views and the close button in source, and assigns them to the dialog's
 * fields. It forwards debounced close clicks to onViewClicked. unbind clears those fields and the
 * close listener once; calling it again throws IllegalStateException.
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
import com.quanenix.play.ui.view.IdiomView;

public class IdiomMeansDialog_ViewBinding<T extends IdiomMeansDialog> implements Unbinder {
  protected T target;

  private View viewBtnClose;

  @UiThread
  public IdiomMeansDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type.
    target.mIdiomView = Utils.findRequiredViewAsType(source, R.id.idiom_view, "field 'mIdiomView'", IdiomView.class);
    target.mTvMean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'mTvMean'", TextView.class);
    target.mTvSrc = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'mTvSrc'", TextView.class);
    target.mTvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'mTvExample'", TextView.class);
    // The button is found as a plain View so that the same instance can get the listener and be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    viewBtnClose = view;
    // Close clicks pass no view, because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call fails here instead of with a
    // null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdiomView = null;
    target.mTvMean = null;
    target.mTvSrc = null;
    target.mTvExample = null;
    target.mBtnClose = null;

    // The listener is removed through the saved reference because mBtnClose was already nulled
    // above.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    this.target = null;
  }
}
