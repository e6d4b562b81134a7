/*
 * Links the death dialog's fields to views in the inflated layout and sends clicks on its three
 * buttons to onClick. The constructor finds each required view by id, casts it, stores it in the
 * target and keeps the button views so their listeners can be detached later. unbind nulls the
 * target's view fields, removes those listeners and finally drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AQDeadDialog_ViewBinding<T extends AQDeadDialog> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields so listeners can still be removed after those fields are
   * nulled.
   */
  private View viewBtnDeadFuhuo;

  private View viewBtnStayOrRestart;

  private View viewBtnEndGame;

  @UiThread
  public AQDeadDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_dead_fuhuo, "field 'mBtnDeadFuhuo' and method 'onClick'");
    target.mBtnDeadFuhuo = Utils.castView(view, R.id.btn_dead_fuhuo, "field 'mBtnDeadFuhuo'", Button.class);
    viewBtnDeadFuhuo = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stay_or_restart, "field 'mBtnStayOrRestart' and method 'onClick'");
    target.mBtnStayOrRestart = Utils.castView(view, R.id.btn_stay_or_restart, "field 'mBtnStayOrRestart'", Button.class);
    viewBtnStayOrRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_game, "field 'mBtnEndGame' and method 'onClick'");
    target.mBtnEndGame = Utils.castView(view, R.id.btn_end_game, "field 'mBtnEndGame'", Button.class);
    viewBtnEndGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container and level text need no listener, so no separate view reference is kept for
    // them.
    target.mLlLose = Utils.findRequiredViewAsType(source, R.id.ll_lose, "field 'mLlLose'", LinearLayout.class);
    target.mTvDeadLevel = Utils.findRequiredViewAsType(source, R.id.tv_dead_level, "field 'mTvDeadLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnDeadFuhuo = null;
    target.mBtnStayOrRestart = null;
    target.mBtnEndGame = null;
    target.mLlLose = null;
    target.mTvDeadLevel = null;

    viewBtnDeadFuhuo.setOnClickListener(null);
    viewBtnDeadFuhuo = null;
    viewBtnStayOrRestart.setOnClickListener(null);
    viewBtnStayOrRestart = null;
    viewBtnEndGame.setOnClickListener(null);
    viewBtnEndGame = null;

    // Clearing target last is what makes the null check fail on a repeat call.
    this.target = null;
  }
}
