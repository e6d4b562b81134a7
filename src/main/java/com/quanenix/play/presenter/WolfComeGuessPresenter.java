/*
 * Presenter for a betting and guessing game. It sends bets over the shared PublicChatConnection
 * and turns incoming EventBus events into calls on its WolfGameCallback view. needsEventBus
 * returns true, so it receives Event objects on the main thread and dispatches on each event's
 * type string. Each case casts the payload in e.subscribe to the type it expects. Once the
 * connection reports cr.init.succ, the presenter sends an init packet built from the join info.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeBetInfo;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeInitData;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeResult;
import com.quanenix.play.controller.chat.packet.send.PSWolfComeBet;
import com.quanenix.play.controller.chat.packet.send.PSWolfComeInit;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.callback.WolfGameCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 狼来了专用presenter
 */

public class WolfComeGuessPresenter extends BasePresenter<WolfGameCallback> {
    /**
     * Supplies the socket user hex that goes into the init packet once the connection is ready.
     */
    private JoinInfo joinInfo;

    public WolfComeGuessPresenter(JoinInfo joinInfo){
        this.joinInfo = joinInfo;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }


    public void sendBet(int type, int betNum){
        // Wraps a single bet packet for type and betNum in an array and sends it through the
        // shared connection.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWolfComeBet(type, betNum)});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSockEvent(Event e) {
        // Event types not listed here are ignored.
        switch (e.type) {
            case "share_guess_qq"://分享竟猜到QQ
                // The share cases skip the call when no view is attached.
                if (getView() != null)
                    getView().onShareGuessQq();
                break;
            case "share_guess_success"://分享成功
                if (getView() != null)
                    getView().onShareResult(true);
                break;
            case "share_guess_failed"://分享失败
                if (getView() != null)
                    getView().onShareResult(false);
                break;
            case "cr.init.succ"://初始化成功
                // Init is requested only after the connection reports success, so the packet is
                // not sent before the connection is ready.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWolfComeInit(joinInfo.getSok_uhex())});
                break;
            case "guess_init_data":
                WolfComeInitData data = (WolfComeInitData) e.subscribe;
                getView().onInitData(data);
                break;
            case "guess_start_bet"://竟猜开始
                // The payload must be an Integer here; it is unboxed to the start time.
                int time = (int) e.subscribe;
                getView().onStartBet(time);
                break;
            case "guess_stop_bet"://竟猜停止
                getView().onStopBet();
                break;
            case "guess_sync_coin"://同步余额
                // The payload is unboxed from an Integer to the synced balance.
                int balance = (int) e.subscribe;
                getView().onSyncCoin(balance);
                break;
            case "guess_result"://竟猜结果
                WolfComeResult result = (WolfComeResult) e.subscribe;
                getView().onResult(result);
                break;
            case "guess_sync_bet":
                WolfComeBetInfo betInfo = (WolfComeBetInfo) e.subscribe;
                // The same bet list goes to two view calls, first onSyncBet and then
                // refreshBetViews.
                getView().onSyncBet(betInfo.bet_info);
                getView().refreshBetViews(betInfo.bet_info);
                break;
        }
    }

}
