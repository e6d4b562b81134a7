/*
 * Connects DZOptLayout's annotated fields and click handler to its views, and undoes that on
 * unbind. ButterKnife.bind in DZOptLayout finds this class by the target's name and passes the
 * layout itself as source. The constructor looks up each view by id and stores it in the target
 * field; for the seven buttons it also keeps the view and attaches a listener that forwards to
 * target.onClick, which then switches on the view id. unbind reverses both steps and can run only
 * once.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DZOptLayout_ViewBinding<T extends DZOptLayout> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Each button is also kept here so unbind can detach its listener after the target field has
   * been nulled.
   */
  private View viewBtnDzGiveup;

  private View viewBtnDzTurn;

  private View viewBtnDzBet;

  private View viewBtnDzMore;

  private View viewBtnDzSetGiveup;

  private View viewBtnDzSetTurn;

  private View viewBtnDzSetBet;

  /**
   * Must run on the main thread, since it reads views and sets listeners on them.
   */
  @UiThread
  public DZOptLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, naming the field in
    // its message, so a missing view fails at bind time instead of as a null later.
    view = Utils.findRequiredView(source, R.id.btn_dz_giveup, "field 'mBtnDzGiveup' and method 'onClick'");
    target.mBtnDzGiveup = Utils.castView(view, R.id.btn_dz_giveup, "field 'mBtnDzGiveup'", Button.class);
    viewBtnDzGiveup = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted to
    // the main thread, has run, so a double tap sends one action packet instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dz_turn, "field 'mBtnDzTurn' and method 'onClick'");
    target.mBtnDzTurn = Utils.castView(view, R.id.btn_dz_turn, "field 'mBtnDzTurn'", Button.class);
    viewBtnDzTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dz_bet, "field 'mBtnDzBet' and method 'onClick'");
    target.mBtnDzBet = Utils.castView(view, R.id.btn_dz_bet, "", Button.class);
    viewBtnDzBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dz_more, "field 'mBtnDzMore' and method 'onClick'");
    target.mBtnDzMore = Utils.castView(view, R.id.btn_dz_more, "field 'mBtnDzMore'", Button.class);
    viewBtnDzMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two panel containers get no click listener and are not kept for unbind.
    target.mDzOptBtns = Utils.findRequiredViewAsType(source, R.id.dz_opt_btns, "", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dz_set_giveup, "field 'mBtnDzSetGiveup' and method 'onClick'");
    target.mBtnDzSetGiveup = Utils.castView(view, R.id.btn_dz_set_giveup, "field 'mBtnDzSetGiveup'", Button.class);
    viewBtnDzSetGiveup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dz_set_turn, "field 'mBtnDzSetTurn' and method 'onClick'");
    target.mBtnDzSetTurn = Utils.castView(view, R.id.btn_dz_set_turn, "field 'mBtnDzSetTurn'", Button.class);
    viewBtnDzSetTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dz_set_bet, "field 'mBtnDzSetBet' and method 'onClick'");
    target.mBtnDzSetBet = Utils.castView(view, R.id.btn_dz_set_bet, "field 'mBtnDzSetBet'", Button.class);
    viewBtnDzSetBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDzOptSet = Utils.findRequiredViewAsType(source, R.id.dz_opt_set, "field 'mDzOptSet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnDzGiveup = null;
    target.mBtnDzTurn = null;
    target.mBtnDzBet = null;
    target.mBtnDzMore = null;
    target.mDzOptBtns = null;
    target.mBtnDzSetGiveup = null;
    target.mBtnDzSetTurn = null;
    target.mBtnDzSetBet = null;
    target.mDzOptSet = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    viewBtnDzGiveup.setOnClickListener(null);
    viewBtnDzGiveup = null;
    viewBtnDzTurn.setOnClickListener(null);
    viewBtnDzTurn = null;
    viewBtnDzBet.setOnClickListener(null);
    viewBtnDzBet = null;
    viewBtnDzMore.setOnClickListener(null);
    viewBtnDzMore = null;
    viewBtnDzSetGiveup.setOnClickListener(null);
    viewBtnDzSetGiveup = null;
    viewBtnDzSetTurn.setOnClickListener(null);
    viewBtnDzSetTurn = null;
    viewBtnDzSetBet.setOnClickListener(null);
    viewBtnDzSetBet = null;

    this.target = null;
  }
}
