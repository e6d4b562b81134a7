/*
 * Binds the views of a DZGameFragment layout to the fragment's fields and later releases them. The
 * constructor looks up thirty views in the inflated root by resource id and assigns each to a
 * field of the target, cast to the expected widget class. unbind sets those same fields back to
 * null and drops its own reference to the target. Construction needs the layout to exist already,
 * and unbind may run only once per instance. No listeners are installed, so unbinding only clears
 * references.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.dzpk.DZBetLayout;
import com.quanenix.play.ui.view.dzpk.DZCardMeLayout;
import com.quanenix.play.ui.view.dzpk.DZCommonCards;
import com.quanenix.play.ui.view.dzpk.DZGoldContainer;
import com.quanenix.play.ui.view.dzpk.DZOptLayout;
import com.quanenix.play.ui.view.dzpk.DZPotLayout;
import com.quanenix.play.ui.view.dzpk.DZUserLayout;

/**
 * Generic over the fragment type so a subclass of DZGameFragment can be bound by the same code; T
 * only has to expose the fields assigned below.
 */
public class DZGameFragment_ViewBinding<T extends DZGameFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * Must run on the UI thread after source has been inflated; source is the root view searched for
   * every id below.
   */
  @UiThread
  public DZGameFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class, so a layout missing any of these thirty views fails here
    // at bind time rather than later with a NullPointerException.
    target.mDzUser1 = Utils.findRequiredViewAsType(source, R.id.dz_user1, "field 'mDzUser1'", DZUserLayout.class);
    target.mDzUser2 = Utils.findRequiredViewAsType(source, R.id.dz_user2, "field 'mDzUser2'", DZUserLayout.class);
    target.mDzUser3 = Utils.findRequiredViewAsType(source, R.id.dz_user3, "field 'mDzUser3'", DZUserLayout.class);
    target.mDzUser4 = Utils.findRequiredViewAsType(source, R.id.dz_user4, "field 'mDzUser4'", DZUserLayout.class);
    target.mDzUser5 = Utils.findRequiredViewAsType(source, R.id.dz_user5, "field 'mDzUser5'", DZUserLayout.class);
    target.mDzUser6 = Utils.findRequiredViewAsType(source, R.id.dz_user6, "field 'mDzUser6'", DZUserLayout.class);
    target.mDzUser7 = Utils.findRequiredViewAsType(source, R.id.dz_user7, "field 'mDzUser7'", DZUserLayout.class);
    target.mLayoutMainDz = Utils.findRequiredViewAsType(source, R.id.layout_main_dz, "field 'mLayoutMainDz'", RelativeLayout.class);
    // The seven bet views, like the user and container views, are separate fields rather than an
    // array, so adding another one means adding a field, a lookup here and a matching null
    // assignment in unbind.
    target.mDzBet1 = Utils.findRequiredViewAsType(source, R.id.dz_bet1, "field 'mDzBet1'", DZBetLayout.class);
    target.mDzBet2 = Utils.findRequiredViewAsType(source, R.id.dz_bet2, "field 'mDzBet2'", DZBetLayout.class);
    target.mDzBet3 = Utils.findRequiredViewAsType(source, R.id.dz_bet3, "field 'mDzBet3'", DZBetLayout.class);
    target.mDzBet4 = Utils.findRequiredViewAsType(source, R.id.dz_bet4, "field 'mDzBet4'", DZBetLayout.class);
    target.mDzBet5 = Utils.findRequiredViewAsType(source, R.id.dz_bet5, "field 'mDzBet5'", DZBetLayout.class);
    target.mDzBet6 = Utils.findRequiredViewAsType(source, R.id.dz_bet6, "field 'mDzBet6'", DZBetLayout.class);
    target.mDzBet7 = Utils.findRequiredViewAsType(source, R.id.dz_bet7, "field 'mDzBet7'", DZBetLayout.class);
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    target.mPokerMe = Utils.findRequiredViewAsType(source, R.id.poker_me, "field 'mPokerMe'", DZCardMeLayout.class);
    target.mLayoutCommCards = Utils.findRequiredViewAsType(source, R.id.layout_comm_cards, "field 'mLayoutCommCards'", DZCommonCards.class);
    target.mTvDichiNum = Utils.findRequiredViewAsType(source, R.id.tv_dichi_num, "field 'mTvDichiNum'", TextView.class);
    target.mDzContainer1 = Utils.findRequiredViewAsType(source, R.id.dz_container_1, "field 'mDzContainer1'", DZGoldContainer.class);
    target.mDzContainer2 = Utils.findRequiredViewAsType(source, R.id.dz_container_2, "field 'mDzContainer2'", DZGoldContainer.class);
    target.mDzContainer3 = Utils.findRequiredViewAsType(source, R.id.dz_container_3, "field 'mDzContainer3'", DZGoldContainer.class);
    target.mDzContainer4 = Utils.findRequiredViewAsType(source, R.id.dz_container_4, "field 'mDzContainer4'", DZGoldContainer.class);
    target.mDzContainer5 = Utils.findRequiredViewAsType(source, R.id.dz_container_5, "field 'mDzContainer5'", DZGoldContainer.class);
    target.mDzContainer6 = Utils.findRequiredViewAsType(source, R.id.dz_container_6, "field 'mDzContainer6'", DZGoldContainer.class);
    target.mLayoutGold = Utils.findRequiredViewAsType(source, R.id.layout_gold, "field 'mLayoutGold'", DZPotLayout.class);
    target.mIvMeWin = Utils.findRequiredViewAsType(source, R.id.iv_me_win, "field 'mIvMeWin'", ImageView.class);
    target.mLayoutOpt = Utils.findRequiredViewAsType(source, R.id.layout_opt, "field 'mLayoutOpt'", DZOptLayout.class);
    target.mTvMzNum = Utils.findRequiredViewAsType(source, R.id.tv_mz_num, "field 'mTvMzNum'", TextView.class);
    target.mTvMeTip = Utils.findRequiredViewAsType(source, R.id.tv_me_tip, "field 'mTvMeTip'", TextView.class);
  }

  /**
   * Clears every field the constructor set so the fragment no longer holds views of a destroyed
   * layout; because of CallSuper, subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, since target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDzUser1 = null;
    target.mDzUser2 = null;
    target.mDzUser3 = null;
    target.mDzUser4 = null;
    target.mDzUser5 = null;
    target.mDzUser6 = null;
    target.mDzUser7 = null;
    target.mLayoutMainDz = null;
    target.mDzBet1 = null;
    target.mDzBet2 = null;
    target.mDzBet3 = null;
    target.mDzBet4 = null;
    target.mDzBet5 = null;
    target.mDzBet6 = null;
    target.mDzBet7 = null;
    target.mIvStart = null;
    target.mPokerMe = null;
    target.mLayoutCommCards = null;
    target.mTvDichiNum = null;
    target.mDzContainer1 = null;
    target.mDzContainer2 = null;
    target.mDzContainer3 = null;
    target.mDzContainer4 = null;
    target.mDzContainer5 = null;
    target.mDzContainer6 = null;
    target.mLayoutGold = null;
    target.mIvMeWin = null;
    target.mLayoutOpt = null;
    target.mTvMzNum = null;
    target.mTvMeTip = null;

    // Dropping target last both releases the fragment and arms the already-cleared check above.
    this.target = null;
  }
}
