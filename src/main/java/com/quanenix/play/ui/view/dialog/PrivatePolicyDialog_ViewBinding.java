/*
 * Binds PrivatePolicyDialog's two text fields and sends clicks on the agree and refuse views to
 * its onClick. The two clickable views are stored only here, not on the dialog, so unbind can
 * remove their listeners. unbind then nulls the fields and fails if called a second time.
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

public class PrivatePolicyDialog_ViewBinding<T extends PrivatePolicyDialog> implements Unbinder {
  protected T target;

  private View knowView;

  private View noView;

  @UiThread
  public PrivatePolicyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is missing from source, naming the field in the message.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Only a method is bound to this id, so the view is found but not cast or stored on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    knowView = view;
    // Repeat taps that arrive before the debouncer re-enables are ignored, so agree or refuse runs
    // once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    noView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDetail = null;
    target.mTvContent = null;

    // Removing the listeners drops their reference to target, so these views no longer keep the
    // dialog reachable.
    knowView.setOnClickListener(null);
    knowView = null;
    noView.setOnClickListener(null);
    noView = null;

    this.target = null;
  }
}
