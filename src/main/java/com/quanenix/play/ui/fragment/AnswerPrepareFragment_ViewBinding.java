/*
 * Binds the views of an AnswerPrepareFragment's layout onto its fields and sends clicks on the
 * invite button and the start-game image to the fragment's onClick. The constructor looks up each
 * required view by id inside the source view and casts it to the field's type. It also keeps the
 * two clickable views so that unbind can detach their listeners. unbind nulls every bound field,
 * clears both listeners and drops the target, so calling it a second time throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.AnswerPlayerView;

public class AnswerPrepareFragment_ViewBinding<T extends AnswerPrepareFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View btnInviteView;

  private View startGameView;

  @UiThread
  public AnswerPrepareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has another type.
    target.mPlayerOne = Utils.findRequiredViewAsType(source, R.id.player_one, "field 'mPlayerOne'", AnswerPlayerView.class);
    target.mPlayerTwo = Utils.findRequiredViewAsType(source, R.id.player_two, "field 'mPlayerTwo'", AnswerPlayerView.class);
    target.mPlayerThree = Utils.findRequiredViewAsType(source, R.id.player_three, "field 'mPlayerThree'", AnswerPlayerView.class);
    // One lookup serves both the field and the click handler, so the same view object gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onClick'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
    btnInviteView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_game, "field 'mIvStartGame' and method 'onClick'");
    target.mIvStartGame = Utils.castView(view, R.id.iv_start_game, "field 'mIvStartGame'", ImageView.class);
    startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPlayerFour = Utils.findRequiredViewAsType(source, R.id.player_four, "field 'mPlayerFour'", AnswerPlayerView.class);
    target.mPlayerFive = Utils.findRequiredViewAsType(source, R.id.player_five, "field 'mPlayerFive'", AnswerPlayerView.class);
    target.mTvMonsterName = Utils.findRequiredViewAsType(source, R.id.tv_monster_name, "field 'mTvMonsterName'", TextView.class);
    target.mIvMonsterPic = Utils.findRequiredViewAsType(source, R.id.iv_monster_pic, "field 'mIvMonsterPic'", ImageView.class);
    target.mRlLevelBg = Utils.findRequiredViewAsType(source, R.id.rl_level_bg, "field 'mRlLevelBg'", RelativeLayout.class);
    target.mTvPrepTimer = Utils.findRequiredViewAsType(source, R.id.tv_prep_timer, "field 'mTvPrepTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlayerOne = null;
    target.mPlayerTwo = null;
    target.mPlayerThree = null;
    target.mBtnInvite = null;
    target.mIvStartGame = null;
    target.mPlayerFour = null;
    target.mPlayerFive = null;
    target.mTvMonsterName = null;
    target.mIvMonsterPic = null;
    target.mRlLevelBg = null;
    target.mTvPrepTimer = null;

    // Clearing the listeners stops the views from still holding the anonymous listeners, which
    // reference the fragment.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    startGameView.setOnClickListener(null);
    startGameView = null;

    this.target = null;
  }
}
