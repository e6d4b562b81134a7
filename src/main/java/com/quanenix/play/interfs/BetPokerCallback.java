/*
 * Contract for a betting-area view. The caller toggles visibility of coins, other bet-area parts,
 * face cards and the dealer, and sets the bet total and card type. The view reports the poker and
 * bet-area coordinates as float arrays and returns the View of the dealt card.
 */
package com.quanenix.play.interfs;

import android.view.View;

public interface BetPokerCallback {
    void setBetVisable(boolean visable);//设置下注区域金币等东西是否可见

    boolean isBetVisable();

    void setBetTotal(int total);//设置投注数量

    float[] getPokerLocation();//获取扑克的位置

    float[] getBetLocation();//获取投注区域的坐标

    void setViewVisable(boolean visable);//设置下注区域其他东西是否可见

    void setPokerVisable(boolean visable);//设置人头牌是否可见

    void setHostVisable(boolean visable);//设置庄家是否可见

    void setCardName(String name);//设置牌型

    View getPokerVew();//获取发送的牌的View
}
