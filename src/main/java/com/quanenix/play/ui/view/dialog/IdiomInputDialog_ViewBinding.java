/*
 * Connects an IdiomInputDialog to its layout. The constructor looks up each required view in
 * source and assigns it to the dialog's package-private fields. It attaches debounced click
 * listeners on give-up, submit and the hint counter, all forwarding to the dialog's single
 * onClick. unbind undoes this exactly once by nulling the fields and detaching the listeners; a
 * second call throws IllegalStateException.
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
import com.quanenix.play.ui.view.IdiomView;

public class IdiomInputDialog_ViewBinding<T extends IdiomInputDialog> implements Unbinder {
  protected T target;

  private View viewBtnGiveup;

  private View viewBtnSure;

  private View viewTvNumJn;

  @UiThread
  public IdiomInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws with the quoted field name, so layout ids and
    // field types must stay in step.
    target.ivIdiom = Utils.findRequiredViewAsType(source, R.id.iv_idiom, "field 'ivIdiom'", IdiomView.class);
    target.etIdiom = Utils.findRequiredViewAsType(source, R.id.et_idiom, "field 'etIdiom'", EditText.class);
    // Each clickable view is found once as a plain View, then cast for its field, and the same
    // instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_giveup, "field 'btnGiveup' and method 'onClick'");
    target.btnGiveup = Utils.castView(view, R.id.btn_giveup, "field 'btnGiveup'", Button.class);
    viewBtnGiveup = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, which limits double sends from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_jn, "field 'tvNumJn' and method 'onClick'");
    target.tvNumJn = Utils.castView(view, R.id.tv_num_jn, "field 'tvNumJn'", TextView.class);
    viewTvNumJn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvIdiomTitle = Utils.findRequiredViewAsType(source, R.id.tv_idiom_title, "field 'mTvIdiomTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIdiom = null;
    target.etIdiom = null;
    target.btnGiveup = null;
    target.btnSure = null;
    target.tvNumJn = null;
    target.mTvIdiomTitle = null;

    // Listeners are detached through the saved references because the dialog's own fields were
    // nulled just above.
    viewBtnGiveup.setOnClickListener(null);
    viewBtnGiveup = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewTvNumJn.setOnClickListener(null);
    viewTvNumJn = null;

    this.target = null;
  }
}
