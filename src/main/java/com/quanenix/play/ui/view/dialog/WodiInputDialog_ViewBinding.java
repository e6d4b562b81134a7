/*
 * Binds WodiInputDialog's word, input, confirm button and countdown views by id from a root view,
 * and routes confirm clicks to target.onClick. unbind clears the four fields and detaches the
 * confirm listener kept in sureClickView.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WodiInputDialog_ViewBinding<T extends WodiInputDialog> implements Unbinder {
  protected T target;

  private View sureClickView;

  @UiThread
  public WodiInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvShowWord = Utils.findRequiredViewAsType(source, R.id.tv_show_word, "field 'tvShowWord'", TextView.class);
    target.inputDescEt = Utils.findRequiredViewAsType(source, R.id.input_desc_et, "field 'inputDescEt'", EditText.class);
    // The confirm button is looked up as a plain view first, so the same reference can be cast
    // into the field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_desc_sure, "field 'btnDescSure' and method 'onClick'");
    target.btnDescSure = Utils.castView(view, R.id.btn_desc_sure, "field 'btnDescSure'", Button.class);
    sureClickView = view;
    // Debouncing drops a tap that arrives before the main thread re-enables clicks, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShowWord = null;
    target.inputDescEt = null;
    target.btnDescSure = null;
    target.tvCountdown = null;

    sureClickView.setOnClickListener(null);
    sureClickView = null;

    this.target = null;
  }
}
