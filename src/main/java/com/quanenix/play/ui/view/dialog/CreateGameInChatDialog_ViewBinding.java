/*
 * Connects a CreateGameInChatDialog to its inflated layout. It fills the close icon, title, game
 * name, game list and notify checkbox fields from source, and sends clicks on the close icon,
 * create and cancel views to the dialog's onClick. Create and cancel are wired only for clicks and
 * get no field in the dialog. The three clickable views are kept here so unbind can remove their
 * listeners. unbind clears everything once and throws if called again.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CreateGameInChatDialog_ViewBinding<T extends CreateGameInChatDialog> implements Unbinder {
  protected T target;

  private View closeView;

  /**
   * The only holder of the create view, since the dialog declares no field for it.
   */
  private View createView;

  private View cancelView;

  /**
   * Runs on the main thread. A missing id or a wrong view class makes findRequiredView or castView
   * throw, with the quoted field or method in the message.
   */
  @UiThread
  public CreateGameInChatDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // Debounced, so a second tap before the main thread handles the first does not call onClick
    // again. This matters for create, which posts an event each time it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mRlvGames = Utils.findRequiredViewAsType(source, R.id.rlv_games, "field 'mRlvGames'", RecyclerView.class);
    target.mCkbNofigy = Utils.findRequiredViewAsType(source, R.id.ckb_nofigy, "field 'mCkbNofigy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTitle = null;
    target.mTvGameName = null;
    target.mRlvGames = null;
    target.mCkbNofigy = null;

    // Detaching the listeners drops the captured reference to the dialog held by each view.
    closeView.setOnClickListener(null);
    closeView = null;
    createView.setOnClickListener(null);
    createView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
