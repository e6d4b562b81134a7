/*
 * Runs the public chat room. enterRoom fetches room info over HTTP, and its listener stores the
 * info and calls initSocket, which configures and opens the shared PublicChatConnection. Socket
 * traffic arrives as bus events. onSocketEvent dispatches them by type string into view messages,
 * and onEvent reacts to numeric codes for disconnect, retry and notices. The disconnected flag is
 * set by codes 12 and 6000 and cleared by initSocket, and while it is set onSocketEvent drops
 * everything. detachView both unregisters from the bus and closes the connection.
 */
package com.quanenix.play.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.HeartbeatSession;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRHistory;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRInviteGame;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRKickout;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRTalk;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRUserJoin;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.controller.chat.packet.send.PSCrHistory;
import com.quanenix.play.controller.chat.packet.send.PSCrJoin;
import com.quanenix.play.controller.chat.packet.send.PSCrSend;
import com.quanenix.play.controller.chat.packet.send.PSInit;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.request.ChatRoomEnterRequest;
import com.quanenix.play.controller.request.DragonBoatCollectRequest;
import com.quanenix.play.controller.request.FriendListRequest;
import com.quanenix.play.model.ChatGroupItem;
import com.quanenix.play.model.ChatRoomInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.contract.ChatGroupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomPresenter extends BasePresenter<ChatGroupView> {
    /**
     * Set only by a successful room-info response; initSocket and the heartbeat check in
     * onSocketEvent both read it.
     */
    private ChatRoomInfo roomInfo;
    private PublicChatConnection chatManager;
    private boolean disconnected;
    private boolean muted = false;

    private DragonBoatCollectRequest collectRequest;
    /**
     * Time of the last send attempt, whether or not the packet was sent; sendMessage compares the
     * next attempt against it.
     */
    private long lastSendTime = 0;

    // 防止双击发出
    private long sendTime;
    /**
     * 进入房间
     */
    public void enterRoom() {
        new ChatRoomEnterRequest(roomInfoListener).post();
    }



    /**
     * 发送聊天信息
     */
    public void sendMessage(String content, int isServer) {
        // An attempt is sent only if at least 1000 ms have passed since the previous attempt.
        // lastSendTime is updated even when the packet is dropped, so taps at 0, 600 and 1500 ms
        // send only the first one: 600 is 600 ms after 0, and 1500 is 900 ms after 600.
        sendTime = System.currentTimeMillis();
        if (sendTime - lastSendTime >= 1000) {
            PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSCrSend(content, isServer)});
        }
        lastSendTime = sendTime;

    }

    @Override
    public void detachView() {
        // The superclass call unregisters from the bus first, then the singleton connection is
        // closed.
        super.detachView();
        PublicChatConnection.getInstance().close();
    }

    private FriendListRequest onlineUsersRequest;

    /**
     * 请求在线用户列表
     */
    public void loadOnlineUsers() {
        // Created once and reused for every later load.
        if (onlineUsersRequest == null) {
            onlineUsersRequest = new FriendListRequest(userListListener);
        }
        onlineUsersRequest.post();
    }

    private ResultListener<List<UserModel>> userListListener = new ResultListener<List<UserModel>>() {
        @Override
        public void onSuccess(Response<List<UserModel>> response) {
            if (response.getData() != null) {
                QuaneNixApplication.getInstance().setOnlineUsers(response.getData());
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(Event event) {
        // The bus registration outlives a closed connection, so this guard keeps any later socket
        // events away from the view.
        if (disconnected)
            return;

        switch (event.type) {
            case "hb_ack":
                String hbSession = (String) event.subscribe;
                if (TextUtils.isEmpty(hbSession))
                    return;

                // Each acknowledgement is matched once: remove takes the session out of the shared
                // map, so a repeated or unknown id returns early.
                HeartbeatSession session = HeartbeatSession.sessions.remove(hbSession);
                if (null == session) {
                    return;
                }

                session.stop();

                long lastTime = session.lastHeartbeatTime;
                // Warns when more than hb_slow milliseconds of uptime passed between sending the
                // heartbeat and its ack. With hb_slow 3000, a heartbeat sent at 10000 and acked at
                // 13500 warns. roomInfo must already be set.
                if (SystemClock.uptimeMillis() - lastTime > roomInfo.getHb_slow()) {
                    ToastUtils.showToast("当前网络延迟较高");
                }
                break;
            case "cr.init.succ":
                // Join is sent first, then a history request with argument 0, each as its own
                // packet.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSCrJoin()});

                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSCrHistory(0)});
                break;

            case "chatroom_talk_history":
                CRHistory history = (CRHistory) event.subscribe;
                List<CRTalk> talks = history.list;
                if (talks != null && talks.size() > 0) {
                    List<ChatGroupItem> groupItems = new ArrayList<>();
                    for (CRTalk item : talks) {
                        // Messages from the logged-in user are tagged right_msg and all others
                        // left_msg; live talk below uses the same rule.
                        String itemType = (LoginManager.isCurrentUser(item.from.getUid())) ? "right_msg" : "left_msg";
                        groupItems.add(new ChatGroupItem(itemType, item));
                    }
                    getView().addHistory(groupItems);
                }
                break;

            case "chatroom_talk":
                CRTalk talk = (CRTalk) event.subscribe;
                boolean isSelf = LoginManager.isCurrentUser(talk.from.getUid());
                getView().addMessage(new ChatGroupItem(isSelf ? "right_msg" : "left_msg", talk));
                break;

            case "chatroom_user_join":
                CRUserJoin join = (CRUserJoin) event.subscribe;
                // For the user's own join, the role from the payload is copied into the stored
                // user model. If there is no stored user, the method returns before the join
                // message is added.
                if (LoginManager.isCurrentUser(join.uinfo.getUid())) {
                    UserModel user = QuaneNixApplication.getInstance().getUserModel();
                    if (user == null) {
                        return;
                    }
                    user.setRole(join.uinfo.getRole());
                    QuaneNixApplication.getInstance().setUser(user);
                }
                getView().addMessage(new ChatGroupItem("join_msg", join.uinfo));
                break;

            case "chatroom_game_invite":
                CRInviteGame inviteGame = (CRInviteGame) event.subscribe;
                getView().addMessage(new ChatGroupItem("game_msg", inviteGame));

                // The invite always appears as a chat message. Popup event 21 is posted only when
                // is_alert is 1 and the user's preference, which defaults to on, has not been
                // turned off.
                boolean enable = PrefsUtils.getBoolean("accept_game_invite_window", true);
                if (inviteGame.is_alert == 1 && enable) {
                    InviteInfo inviteInfo = new InviteInfo();
                    inviteInfo.setFid_head(inviteGame.from.getHead());
                    inviteInfo.setFid_nickname(inviteGame.from.getNickname());
                    inviteInfo.setGame_room(inviteGame.game_room_id);
                    inviteInfo.setGame_type(inviteGame.game_code);
                    EventBusHelper.post(21, inviteInfo);
                }

                break;

            case "chatroom_kickout":       //用户被踢出房间
                CRKickout kickout = (CRKickout) event.subscribe;
                getView().showError(kickout.msg);
                break;

            case "chatroom_online_num":
                // The payload is unboxed to int, so it must be a non-null Integer.
                int num = (int) event.subscribe;
                getView().showOnlineNum(num);
                break;

            case "event_collect":
                GiftDrop gift = (GiftDrop) event.subscribe;
                getView().showGiftDrop(gift);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Handles numeric codes on the same Event objects that onSocketEvent receives; the bus
        // delivers each Event to both methods, and each ignores what it does not handle.
        switch (event.code) {
            case 12:
            case 6000:
                // Codes 12 and 6000 both close the connection and set disconnected, so later
                // socket events are dropped until initSocket runs again.
                PublicChatConnection.getInstance().close();
                getView().onDisconnected();
                disconnected = true;
                break;

            case 6001:
                getView().showRetry();
                break;

            case 6002:
                getView().showNotice((String) event.subscribe);
                break;
            default:
        }
    }

    public void initSocket() {
        if (roomInfo == null) {
            return;
        }

        chatManager = PublicChatConnection.getInstance();

        // The heartbeat interval comes from hb_slow, the same value used as the latency threshold,
        // and the timeout comes from hb_time. Both, and the init packet, are set before connect is
        // called.
        chatManager.setHeartbeatInterval(roomInfo.getHb_slow());
        chatManager.setHeartbeatTimeout(roomInfo.getHb_time());

        // 初始化
        chatManager.setInitPacket(new PSInit(roomInfo.getSok_uhex(), "init"));
        chatManager.connect(roomInfo.getSok().h, roomInfo.getSok().p);

        disconnected = false;
    }

    /**
     * 获取房间信息的监听器
     */
    private ResultListener<ChatRoomInfo> roomInfoListener = new ResultListener<ChatRoomInfo>() {
        @Override
        public void onSuccess(Response<ChatRoomInfo> response) {
            ChatRoomInfo info = response.getData();
            // Nothing is stored or connected if the body is empty or the view has detached.
            if (info == null || getView() == null)
                return;

            // roomInfo must be assigned before initSocket, which returns early while it is null.
            roomInfo = info;
            initSocket();

            getView().showNotice(info.getNotice());
            getView().showAds(info.getArr_ads());
            QuaneNixApplication.getInstance().setVipFace(info.getVip_face());
        }

        @Override
        public void onFailure(int code, String message) {
            if (getView() == null)
                return;
            getView().showError(message);
        }
    };


    public Boolean isMuted() {
        return muted;
    }

    /**
     * Unboxes into a primitive field, so a null argument throws NullPointerException.
     */
    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public void reconnect() {
        // Starts a new session on the same singleton without touching roomInfo or the disconnected
        // flag.
        PublicChatConnection.getInstance().startSession();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    private ResultListener toastListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    public void collect(String type) {
        // Built once and reused for every type.
        if (collectRequest == null) {
            collectRequest = new DragonBoatCollectRequest(toastListener);
        }
        collectRequest.post(type);
    }


}
