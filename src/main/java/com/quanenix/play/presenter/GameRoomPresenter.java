/*
 * Runs a game room screen. bindJoinInfo configures and opens the shared chat connection, and
 * events posted on the main thread are then routed to view callbacks. leaveRoom posts an exit
 * request and closes that connection. Heartbeat acknowledgements are matched against the static
 * session map to measure round-trip delay. Background music depends on preferences, on the network
 * type read when the presenter is built, and on a once-per-day mobile prompt. bindJoinInfo must
 * run before startMusic or any heartbeat acknowledgement, since both read joinInfo without a null
 * check.
 */
package com.quanenix.play.presenter;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.HeartbeatSession;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.GameStart;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.download.BgmManager;
import com.quanenix.play.controller.request.DragonBoatCollectRequest;
import com.quanenix.play.controller.request.LeaveRoom;
import com.quanenix.play.listener.GameEventListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ClientInfoUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRoomPresenter extends BasePresenter<GameEventListener> {

    private Handler handler = new Handler();

    private LeaveRoom roomExitRequest;
    private JoinInfo joinInfo;
    private DragonBoatCollectRequest chatSendRequest;
    private PublicChatConnection chatClient;
    private boolean paused = false;

    private BgmManager bgmManager;

    /**
     * 获取当前网络类型
     */
    private ClientInfoUtils.NetType netType = ClientInfoUtils.getNetType(QuaneNixApplication.getInstance());

    /**
     * Configures the process-wide connection singleton before connecting: hb_time sets the
     * heartbeat timeout, hb_slow sets the interval, and the socket uhex and method build the init
     * packet. All setters run before connectAndLogin, which receives the host and port from
     * getSok(). Calling this again replaces joinInfo and reconfigures the same singleton.
     */
    public void bindJoinInfo(JoinInfo joinInfo) {
        this.joinInfo = joinInfo;

        chatClient = PublicChatConnection.getInstance();
        chatClient.setHeartbeatTimeout(this.joinInfo.getHb_time());
        chatClient.setHeartbeatInterval(this.joinInfo.getHb_slow());
        chatClient.setInitPacket(new PSInit(joinInfo.getSok_uhex(), joinInfo.getSok_method()));
        chatClient.connectAndLogin(joinInfo.getSok().h, joinInfo.getSok().p);
    }

    /**
     * Listener for sendChatMessage; it only toasts the server's info or error text and never
     * touches the view.
     */
    private ResultListener chatCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * Dispatches socket events by their string type and ignores unknown types. Both subscriber
     * methods take the same Event class, so EventBus hands every Event to both: this one switches
     * on type, and onEventRequest switches on code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event e) {
        switch (e.type) {
            case "leave_room":
                // leaveRoom(false) sends the exit with flag "0" and closes the connection, and the
                // view is then told with true.
                leaveRoom(false);
                getView().onLeaveRoom(true);
                break;
            case "game_timer"://倒计时
                // The seconds are handled in two ways. They are broadcast as a TimerModel with
                // code CODE_COUNT_DOWN, which RoomTitlePresenter turns into a running countdown.
                // They are also passed directly to this view.
                int time = (int) e.subscribe;
                EventBusHelper.post(RoomTitlePresenter.CODE_COUNT_DOWN, new TimerModel(time, 0));
                getView().onCountdown(time);
                break;
            case "game_start"://游戏开始
                GameStart gameStart = (GameStart) e.subscribe;
                // Keeps the start state on the application singleton; a later talk_start event
                // resets it to null.
                QuaneNixApplication.getInstance().setGameStart(gameStart);
                getView().onGameStart();
                break;
            case "ready_start":
                int readyTime = (int) e.subscribe;
                EventBusHelper.post(RoomTitlePresenter.CODE_COUNT_DOWN, new TimerModel(readyTime, 0));
                getView().onCountdown(readyTime);
                break;
            case "talk_start":
                QuaneNixApplication.getInstance().setGameStart((GameStart) null);
                getView().onTalkStart();
                break;
            case "punish_start"://惩罚出列
                PunishInfo punishInfo = (PunishInfo) e.subscribe;
                getView().onPunish(punishInfo);
                break;
            case "alert_msg":
                String alert = (String) e.subscribe;
                if (!TextUtils.isEmpty(alert)) {
                    ToastUtils.showToast(alert);
                }
                break;
            case "talk_danmu":
                DanmuInfo danmuInfo = (DanmuInfo) e.subscribe;
                if (danmuInfo != null) {
                    getView().onDanmu(danmuInfo);
                }
                break;
            case "event_collect":
                GiftDrop giftDrop = (GiftDrop) e.subscribe;
                if (giftDrop != null) {
                    getView().onEventCollect(giftDrop);
                }
                break;
            case "hb_ack"://回执
                // The payload is the heartbeat session id. An empty id leaves the handler at once.
                String sessionId = (String) e.subscribe;
                if (TextUtils.isEmpty(sessionId)) {
                    return;
                }
                // Removing the session from the map means each acknowledgement is processed once;
                // a repeated or unknown id finds nothing and is ignored.
                HeartbeatSession session = HeartbeatSession.sessions.remove(sessionId);
                if (session != null) {
                    session.stop();

                    // The delay is only meaningful if lastHeartbeatTime was also taken from
                    // uptimeMillis. For example, a heartbeat sent at 10000 and acknowledged at
                    // 13500 gives a delay of 3500. With hb_slow at 3000, that delay shows the
                    // high-latency toast.
                    long delay = SystemClock.uptimeMillis() - session.lastHeartbeatTime;
                    // hb_slow serves both as the heartbeat interval set in bindJoinInfo and as
                    // this latency threshold.
                    if (delay > joinInfo.getHb_slow()) { //网络延迟，弹出提示
                        ToastUtils.showToast("当前网络延迟较高");
                    }
                }
                break;
            case "ADD_FRIEND_CANDY":
                String cnt = (String) e.subscribe;
                getView().onAddFriendCandy(cnt);
                break;
            case "draw_user_ding":
                DrawGift gift = (DrawGift) e.subscribe;
                getView().onDrawUserDing(gift);
                break;

        }
    }

    /**
     * Dispatches the same Event stream by numeric code. Codes 6 and 21 skip null payloads and a
     * detached view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequest(Event e) {
        switch (e.code) {
            case 5:
                getView().onLeaveRoom(false);
                break;
            case 6://头部更新
                Config.HeadTips ht = (Config.HeadTips) e.subscribe;
                if (ht != null && getView() != null) {
                    getView().onHeadTips(ht);
                }
                break;
            case 21:
                InviteInfo info = (InviteInfo) e.subscribe;
                if (info != null && getView() != null) {
                    getView().onInvite(info);
                }
                break;
        }
    }

    /**
     * Does nothing until bindJoinInfo has set joinInfo. The exit request is created once with a
     * null listener, so its result is never observed. isFinish becomes the second argument, "1" or
     * "0". The shared connection is closed right after the post is issued.
     */
    public void leaveRoom(boolean isFinish) {
        if (joinInfo == null) {
            return;
        }
        if (roomExitRequest == null) {
            roomExitRequest = new LeaveRoom(null);
        }
        roomExitRequest.post(String.valueOf(joinInfo.getVo_room().id), isFinish ? "1" : "0");
        PublicChatConnection.getInstance().close();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The flag is only stored here and read back through isPaused; nothing else in this class
     * checks it.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Closes the connection only if bindJoinInfo has run, because chatClient is null before then.
     */
    public void stopChat() {
        if (chatClient != null) {
            chatClient.close();
        }
    }

    /**
     * The send request is created on first use and reused, and its results are toasted by
     * chatCallback.
     */
    public void sendChatMessage(String msg) {
        if (chatSendRequest == null) {
            chatSendRequest = new DragonBoatCollectRequest(chatCallback);
        }
        chatSendRequest.post(msg);
    }


    /**
     * If the global is_open_music preference is off (it defaults to on), the per-game keys
     * code_music and code_sound are both set to false. Otherwise the music sources are loaded, and
     * the per-game code_music flag (default true) decides whether to continue. On a mobile network
     * there are three cases. If the files are already prepared, the local copies play at once. If
     * today differs from show_alert_date, the view shows a tip. Otherwise preparation starts with
     * isOnWifi false. Any other network prepares with true.
     */
    public void startMusic() {
        if (PrefsUtils.getBoolean("is_open_music", true)) {
            bgmManager = BgmManager.getInstance();
            bgmManager.setSources(joinInfo.getMusic_list(), joinInfo.getVo_room().game_code);

            boolean isMusicOn = PrefsUtils.getBoolean(joinInfo.getVo_room().game_code + "_music", true);

            // This class only reads show_alert_date, so the once-per-day limit depends on whoever
            // handles showMobileTip storing today's formatted date there.
            String lastDate = PrefsUtils.getString("show_alert_date");
            String currDate = TimeFormatUtils.formatDate(new Date());
            if (isMusicOn) {
                // 如果是移动网络，弹个框提示下，提示用户一天只提示一次
                if (ClientInfoUtils.NetType.MOBILE == netType) {

                    if (bgmManager.isReady()) {
                        MusicPlayer.playMusicList(joinInfo.getVo_room().game_code, joinInfo.getMusic_list(), bgmManager.getLocalPaths());
                    } else if (!currDate.equals(lastDate)) {
                        getView().showMobileTip();
                    } else {
                        playMusic(false);
                    }
                } else {
                    playMusic(true);
                }
            }
        } else {
            PrefsUtils.putBoolean(joinInfo.getVo_room().game_code + "_music", false);
            PrefsUtils.putBoolean(joinInfo.getVo_room().game_code + "_sound", false);
        }
    }

    /**
     * Call only after startMusic has taken the music-on branch, since bgmManager is null before
     * that.
     */
    public void playMusic(boolean isOnWifi) {
        bgmManager.prepare(isOnWifi);
    }

    public void stopMusic() {
        // Goes through the singleton, so it works even when startMusic never set bgmManager.
        BgmManager.getInstance().cancel();
    }
}
