/*
 * Binds a RankAboutDialog to its layout. The rule text view is looked up; the close button is both
 * stored in mBtnClose and wired to onClick. unbind clears both fields and the listener, and throws
 * if it is called a second time.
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

public class RankAboutDialog_ViewBinding<T extends RankAboutDialog> implements Unbinder {
  protected T target;

  private View view2131296366;

  @UiThread
  public RankAboutDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_rule_desc, "field 'mTvRuleDesc'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    view2131296366 = view;
    // The debouncing listener drops a rapid second tap before it reaches onClick.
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
    // A first call leaves target null, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRuleDesc = null;
    target.mBtnClose = null;

    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
