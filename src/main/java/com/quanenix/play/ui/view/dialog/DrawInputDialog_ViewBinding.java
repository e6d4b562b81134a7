/*
 * Binds DrawInputDialog's answer field and sure button, routing the button's debounced clicks to
 * the dialog's onClick(). unbind() clears both fields and the listener, and it throws if called a
 * second time.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DrawInputDialog_ViewBinding<T extends DrawInputDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the sure button so unbind() can detach its listener.
   */
  private View view2131296488;

  @UiThread
  public DrawInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The input field is bound as a field only, with no listener.
    target.inputAnswerEt = Utils.findRequiredViewAsType(source, R.id.input_answer_et, "field 'inputAnswerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind(), which would otherwise hit a null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputAnswerEt = null;
    target.btnSure = null;

    view2131296488.setOnClickListener(null);
    view2131296488 = null;

    this.target = null;
  }
}
