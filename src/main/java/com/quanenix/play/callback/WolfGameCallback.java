/*
 * Callbacks for one wolf betting round. They cover the round's initial data, the bet window
 * opening with a time and then closing, coin and bet syncs, a redraw of the bet views, the result,
 * and sharing and its outcome.
 */
package com.quanenix.play.callback;

import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeInitData;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeResult;
import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.WolfUserBet;

public interface WolfGameCallback extends Marker {

    void onInitData(WolfComeInitData data);

    void onStartBet(int time);

    void onStopBet();

    void onSyncCoin(int coin);

    void onSyncBet(WolfUserBet bet);

    void refreshBetViews(WolfUserBet bet);

    void onResult(WolfComeResult result);

    void onShareGuessQq();

    void onShareResult(boolean success);
}
