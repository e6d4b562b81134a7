/*
 * Binds a LoveEndlessDialog to its layout. It stores the close and time views in the target's
 * fields and forwards close taps to target.onClick. unbind clears both fields and the close
 * listener, and throws if called a second time.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class LoveEndlessDialog_ViewBinding<T extends LoveEndlessDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after mTvClose has been nulled.
   */
  private View closeView;

  @UiThread
  public LoveEndlessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if tv_close is missing under source; castView fails as well if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time view only displays text, so it gets no listener.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvClose = null;
    target.mTvTime = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
