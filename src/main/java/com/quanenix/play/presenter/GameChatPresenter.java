/*
 * Feeds the in-game chat panel from bus events. Chat and link messages are passed through, game
 * phases become system messages, and drawing-round events turn the input box on and off. The
 * drawing flag, set on draw_choose and cleared on draw_write_end, decides whether round events
 * reopen input and schedule hints for this user.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.chat.packet.receive.common.ChatLink;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerRight;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawStart;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeResult;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.WolfComeWinner;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.ValueFormatUtils;
import com.quanenix.play.view.GameChatView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameChatPresenter extends BasePresenter<GameChatView> {

    /**
     * True between draw_choose and draw_write_end; read through isDrawing.
     */
    private boolean drawing = false;

    public boolean isDrawing() {
        return drawing;
    }

    public void showConnecting(String gameCode) {
        //智者/法官
        ChatInfo welcome = new ChatInfo();
        // The greeting's sender name depends on the game: either of the two mission codes picks
        // one name, and every other game picks the other.
        welcome.nickname = ValueFormatUtils.equalsAny(gameCode, "mission", "mission_random") ?
                "智者" : "法官";
        welcome.type = "";
        welcome.msg = "房间连接中...";
        // The result of getView is used directly here, so this must be called while a view is
        // attached.
        getView().addChatInfo(welcome);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(Event event) {
        switch (event.type) {
            case "talk_roll":
            case "msg_public":
                ChatInfo chatInfo = (ChatInfo) event.subscribe;
                if (getView() != null)
                    getView().addChatInfo(chatInfo);
                break;

            case "draw_choose":
                drawing = true;
                // Second argument 0 is passed whenever input is reset; during a guessing round it
                // carries the answer length instead.
                getView().setInputEnabled(false, 0);
                getView().setInputHint("绘画中不可聊天");
                break;

            case "draw_answer_right":
                // Input reopens only for the player whose correct answer this is, and never while
                // drawing is set.
                if (LoginManager.isCurrentUser(((DrawAnswerRight) event.subscribe).uid) && !drawing) {
                    getView().setInputEnabled(true, 0);
                    getView().setInputHint("请输入聊天信息");
                }
                break;

            case "draw_write_start":
                final DrawStart drawStart = (DrawStart) event.subscribe;
                // Only when not drawing is input limited to answer_len and two hints scheduled.
                // Delays are seconds times 1000, so a tip1_show_time of 10 shows the first hint
                // after 10000 ms. The second hint then replaces it with both tips joined by a
                // comma.
                if (!drawing) {
                    getView().setInputEnabled(true, drawStart.answer_len);
                    MainThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed callbacks check the view because they can fire after
                            // detach.
                            if (getView() != null)
                                getView().setInputHint(drawStart.tip1);
                        }
                    }, drawStart.tip1_show_time * 1000);      //秒数,多久后显示提示1
                    MainThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null)
                                getView().setInputHint(drawStart.tip1 + "," + drawStart.tip2);
                        }
                    }, drawStart.tip2_show_time * 1000);      //秒数,多久后显示提示2
                }
                break;

            case "draw_write_end":
                // Ends the round for everyone, clearing the flag and restoring normal input.
                drawing = false;
                getView().setInputEnabled(true, 0);
                getView().setInputHint("请输入聊天信息");
                break;

            case "guess_start_bet":
            case "guess_betting_status":
                // Two event names map to each fixed judge announcement: one pair for the start of
                // betting, the other while results are being drawn.
                ChatInfo start = new ChatInfo();
                start.msg = "新一轮”狼来了”游戏已经开始，快来加入游戏吧！";
                start.nickname = "法官";
                start.type = "yellow";
                getView().addChatInfo(start);
                break;

            case "guess_stop_bet":
            case "guess_waitting_status":
                ChatInfo stop = new ChatInfo();
                stop.msg = "正在开奖...";
                stop.nickname = "法官";
                stop.type = "yellow";
                getView().addChatInfo(stop);
                break;

            case "guess_result_tip":    //竞猜开奖结果通知
                final String wolfWin = (String) event.subscribe;

                ChatInfo resultInfo = new ChatInfo();
                resultInfo.msg = wolfWin;
                resultInfo.type = "red";
                resultInfo.nickname = "法官";

                if (getView() != null)
                    getView().addChatInfo(resultInfo);
                break;

            case "guess_winner_info":    //竞猜中奖用户信息通知
                WolfComeResult result = (WolfComeResult) event.subscribe;

                // Adds one yellow system line per winner, tagged with the winner's uid and showing
                // the amount from getAdd.
                for (WolfComeWinner winner : result.winner) {
                    String nickName = winner.getNickname();
                    int addWinningProfit = winner.getAdd();

                    ChatInfo winnerInfo = new ChatInfo();
                    winnerInfo.uid = winner.getUid();
                    winnerInfo.type = "yellow";
                    winnerInfo.nickname = "法官";
                    winnerInfo.msg = "恭喜 " + nickName + " 获得" + addWinningProfit + "狼币";

                    if (getView() != null)
                        getView().addChatInfo(winnerInfo);
                }
                break;

            case "guess_failed":
                final String msg = (String) event.subscribe;

                ChatInfo failInfo = new ChatInfo();
                failInfo.msg = msg;
                failInfo.type = "red";
                failInfo.nickname = "法官";

                if (getView() != null)
                    getView().addChatInfo(failInfo);
                break;
            case "link_msg":
                ChatLink link = (ChatLink) event.subscribe;
                if (getView() != null) {
                    getView().addChatLink(link);
                }
                break;

            case "":
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatOpt(Event event) {
        switch (event.code) {
            // Code 2003 forwards its string payload to the view; every other code is ignored.
            case 2003:
                if (getView() != null) {
                    getView().onChatOpt((String) event.subscribe);
                }
            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
