package com.quanenix.play.ui.view.dzpk;

import android.view.View;

import com.quanenix.play.interfs.BetPokerCallback;

/**
 * Adapts the player's own seat to BetPokerCallback by splitting it over two views. Card calls go
 * to a DZCardMeLayout, and bet, host and whole-view calls go to a DZBetLayout. Both must be
 * non-null at construction, since no method checks them.
 */
public class DZMeBet implements BetPokerCallback {

    private DZCardMeLayout mDZCardMeLayout;
    private DZBetLayout mDZBetLayout;

    public DZMeBet(DZCardMeLayout cardMeLayout,DZBetLayout betLayout) {
        mDZCardMeLayout=cardMeLayout;
        mDZBetLayout=betLayout;
    }

    @Override
    public void setBetTotal(int total) {
        mDZBetLayout.setBetTotal(total);
    }

    @Override
    public View getPokerVew() {
        return mDZCardMeLayout;
    }


    @Override
    public void setCardName(String cardName) {
        mDZCardMeLayout.setCardName(cardName);
    }

    public void setBetBackground(int resId) {
        mDZBetLayout.setBetBackground(resId);
    }

    @Override
    public float[] getPokerLocation() {
       // Uses the card layout's own X and Y, including translation, without the parent offset that
       // DZBetLayout.getPokerLocation adds.
       return new float[]{mDZCardMeLayout.getX(),mDZCardMeLayout.getY()};
    }

    @Override
    public float[] getBetLocation() {
        return mDZBetLayout.getBetLocation();
    }

    @Override
    public void setPokerVisable(boolean visable) {
        // Unlike DZBetLayout, this always sets visibility and hides with INVISIBLE, so the card
        // layout keeps its space.
        getPokerVew().setVisibility(visable==true ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setHostVisable(boolean visable) {
        mDZBetLayout.setHostVisable(visable);
    }

    @Override
    public boolean isBetVisable() {
        return mDZBetLayout.isBetVisable();
    }

    @Override
    public void setBetVisable(boolean visable) {
        mDZBetLayout.setBetVisable(visable);
    }

    @Override
    public void setViewVisable(boolean visable) {
        mDZBetLayout.setViewVisable(visable);
    }

}
