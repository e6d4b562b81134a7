/*
 * Links ShippedDialog to its layout. Only mTvTrackNumber becomes a field. The copy text and close
 * icon are looked up just to attach debouncing click listeners that forward to onClick, and they
 * are kept privately so unbind can remove those listeners. unbind clears everything and throws if
 * run twice.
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

public class ShippedDialog_ViewBinding<T extends ShippedDialog> implements Unbinder {
  protected T target;

  private View viewTvCopyNumber;

  private View viewIvClose;

  @UiThread
  public ShippedDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'mTvTrackNumber'", TextView.class);
    View view;
    // The description names only the method, since this view has no matching field in the dialog.
    view = Utils.findRequiredView(source, R.id.tv_copy_number, "method 'onClick'");
    viewTvCopyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTrackNumber = null;

    viewTvCopyNumber.setOnClickListener(null);
    viewTvCopyNumber = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    this.target = null;
  }
}
