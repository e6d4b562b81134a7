/*
 * Binds one player seat to the table view: it pairs a DZUserLayout with the BetPokerCallback that
 * draws that seat's bet and card area, and turns game-user and bet packets into text, alpha,
 * animations and sounds on both. A seat starts hidden at half alpha until setUserInfo fills it and
 * shows it. setUserInfo also stores the user that isPlay and isFemale read, so both return false
 * before it runs. rest clears a finished hand's cards and markers but leaves the seat visible and
 * its user data in place.
 */
package com.quanenix.play.ui.view.dzpk;

import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanenix.play.R;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZGameUser;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZUserBet;
import com.quanenix.play.interfs.BetPokerCallback;
import com.quanenix.play.utils.anim.CardChipAnimator;

public class DZNode {
    public DZUserLayout mDZUserLayout;
    public DZNode front, next;
    public BetPokerCallback mIDZBetInterface;
    public RelativeLayout mMainLayout;
    /**
     * Last user passed to setUserInfo; null until then, which isPlay and isFemale treat as not
     * playing and not female.
     */
    private DZGameUser mDZGameUser;

    public DZNode(DZUserLayout dzUserLayout, BetPokerCallback betInterface, RelativeLayout mainLayout) {
        mDZUserLayout = dzUserLayout;
        mIDZBetInterface = betInterface;
        mMainLayout = mainLayout;

        ViewCompat.setAlpha(mDZUserLayout, 0.5f);
        setVisable(false);
    }

    public void setUserInfo(DZGameUser user, boolean single) {
        mDZGameUser = user;
        mDZUserLayout.setGoldNum(user.gold);
        mDZUserLayout.setHead(user.head);
        mDZUserLayout.setNick(user.nickname);
        mDZUserLayout.setUid(user.uid);
        mIDZBetInterface.setBetTotal(user.round_total);
        mIDZBetInterface.setHostVisable(user.is_d == 1);

        // A dead user is dimmed and has its cards hidden whatever is_play says; otherwise full
        // alpha marks an active player, and cards show only when the user plays and single is
        // true.
        if (user.is_dead == 1) {
            mDZUserLayout.setOptTxt("", R.color.color_666666);
            ViewCompat.setAlpha(mDZUserLayout, 0.5f);

            mIDZBetInterface.setPokerVisable(false);
        } else {
            ViewCompat.setAlpha(mDZUserLayout, user.is_play == 1 ? 1 : 0.5f);
            mIDZBetInterface.setPokerVisable(user.is_play == 1&&single);
        }

        setVisable(true);
        mIDZBetInterface.setBetVisable(false);
    }

    public boolean isPlay() {
        return mDZGameUser != null && mDZGameUser.is_play == 1;
    }

    public void thinking(int time) {
        mDZUserLayout.startProgressTimer(time);
        mDZUserLayout.setOptTxt("", R.color.color_white);
    }

    /**
     * Folding dims the seat the same way as a dead user, flies the cards to the bet area and ends
     * the countdown; the sound pair is chosen through isFemale.
     */
    public void giveUp() {
        mDZUserLayout.setOptTxt("", R.color.color_666666);
        ViewCompat.setAlpha(mDZUserLayout, 0.5f);
        CardChipAnimator.flyPokerToBet(mMainLayout, mIDZBetInterface);
        mDZUserLayout.stopProgressTimer();
        SoundEffectPlayer.playSoundWithFlag("", isFemale(), 1007, 1006);
    }

    public void turn() {
        mDZUserLayout.setOptTxt("", R.color.color_green);
        mDZUserLayout.stopProgressTimer();
        SoundEffectPlayer.playSoundWithFlag("", isFemale(), 2003, 2004);
    }

    public boolean isFemale() {
        return mDZGameUser != null && (mDZGameUser.sex == 2);
    }

    public void bet(DZUserBet userBet, boolean isGold) {
        String txt = "";
        // Bet types 3, 4 and 5 each pick their own sound pair; any other type plays none of them
        // but still runs the shared steps below.
        switch (userBet.bet_type) {
            case 3:
                txt = "";
                SoundEffectPlayer.playSoundWithFlag("", isFemale(), 1010, 1012);
                break;
            case 4:
                txt = "";
                SoundEffectPlayer.playSoundWithFlag("", isFemale(), 2007, 2008);
                break;
            case 5:
                txt = "";
                SoundEffectPlayer.playSoundWithFlag("", isFemale(), 2006, 2005);
                break;
        }

        if (!TextUtils.isEmpty(txt)) {
            mDZUserLayout.setOptTxt(txt, R.color.color_fed504);
        }

        mDZUserLayout.stopProgressTimer();

        // Totals are taken from the packet rather than summed here, so a repeated packet shows the
        // same values again.
        mIDZBetInterface.setBetTotal(userBet.round_total);
        mDZUserLayout.setGoldNum(userBet.gold);
        CardChipAnimator.flyChipToBet(mMainLayout, mDZUserLayout, mIDZBetInterface, isGold);
        // This sound plays for every bet, whatever its type.
        SoundEffectPlayer.playSound("", 1004);
    }

    public void resultWin(int addGold, String catType) {
        mDZUserLayout.setWinState();
        mDZUserLayout.setOptTxt(catType, R.color.color_fed504);
        CardChipAnimator.showAddedNumber(mDZUserLayout, addGold);
    }

    public void setVisable(boolean visible) {
        // INVISIBLE rather than GONE keeps the seat's space in the layout, so other views don't
        // move when it hides.
        mDZUserLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mIDZBetInterface.setViewVisable(visible);
    }

    public void setResCards(int[] cards) {
        mDZUserLayout.setCards(cards);
        mIDZBetInterface.setPokerVisable(false);
    }

    /**
     * Prepares for a new hand: closes the cards and drops the host and card markers, but keeps
     * visibility, alpha, gold and nickname.
     */
    public void rest() {
        mDZUserLayout.setGameState();
        mDZUserLayout.closeCards();
        mIDZBetInterface.setPokerVisable(false);
        mIDZBetInterface.setHostVisable(false);
        mDZUserLayout.stopProgressTimer();
    }
}
