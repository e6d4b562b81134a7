/*
 * Binds the dialog's countdown TextView from its layout and clears it again. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WolfNoKillDialog_ViewBinding<T extends WolfNoKillDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WolfNoKillDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mTvCountTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field stops the dialog from keeping a reference to the view after unbinding.
    target.mTvCountTime = null;

    this.target = null;
  }
}
