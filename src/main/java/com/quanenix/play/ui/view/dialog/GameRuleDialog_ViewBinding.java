/*
 * Binds GameRuleDialog's title, close button, rule and tip views to their ids under the source
 * view. Clicks on the close view go to the dialog's no-argument onClick. Each lookup throws if the
 * id is missing or the view has another type, so the layout must define all four. unbind nulls the
 * fields, removes the one listener, and throws if called again.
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

public class GameRuleDialog_ViewBinding<T extends GameRuleDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the close view's click listener.
   */
  private View view2131296366;

  @UiThread
  public GameRuleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131296366 = view;
    // Filters rapid repeat clicks on the close view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no argument.
        target.onClick();
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRuleTitle = null;
    target.btnClose = null;
    target.tvRule = null;
    target.tvTip = null;

    // Removing the listener drops the close view's reference back to the dialog.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
