/*
 * Binds the dialog's word TextView from its inflated layout and clears it again. Build this once
 * per inflated view and call unbind exactly once when the view goes away.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WodiWordDialog_ViewBinding<T extends WodiWordDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WodiWordDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a TextView, so the field is
    // never left null after construction.
    target.tvShowWord = Utils.findRequiredViewAsType(source, R.id.tv_show_word, "field 'tvShowWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShowWord = null;

    this.target = null;
  }
}
