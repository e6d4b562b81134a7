/*
 * Runs as a sticky, bindable Android service that turns chat and board-game socket events from the
 * event bus into stored ChatLog messages and SessionLog conversation summaries. onSocketEvent
 * refreshes loginInfo, then sends each event type to a handler that builds a ChatLog. saveMessage
 * or saveMessageAndNotify stores that log and posts a 3000 refresh. updateSessionFromSent or
 * updateSessionFromReceived then folds it into a session row through saveSession, on a background
 * task. Game-invite messages are JSON built by buildGameInviteFull; later responses, cancellations
 * and game ends rewrite their status keys. The binder's setSession supplies the peer avatar and
 * nickname that sent-message sessions copy.
 */
package com.quanenix.play.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.HeartbeatSession;
import com.quanenix.play.controller.chat.packet.receive.chat.PacketRecChatModel;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQEnd;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQGameUser;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQInvite;
import com.quanenix.play.controller.request.UserPage;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.model.DsqInviteResponse;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomServer extends Service {

    /**
     * Set only through ChatBinder.setSession; updateSessionFromSent copies this and peerNickname
     * into every session built from an outgoing message.
     */
    private String peerAvatar;
    private String peerNickname;
    /**
     * Set by the "dsq.chat.friend" event and read by sendGameLeave to pick which leave text to
     * store.
     */
    private boolean friendChatAllowed;
    private UserPage poster;
    /**
     * One formatter both writes message times in currentTimeString and parses them back in
     * saveMessageAndNotify, so both sides share the same pattern and the GMT+08:00 zone set in
     * onCreate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Re-read from the application on every onSocketEvent call, before any handler that uses
     * getUid() runs.
     */
    private LoginInfo loginInfo;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is returned per bind; every binder writes into this same service instance.
        return new ChatBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusHelper.register(this);
        // Must run before any time string is formatted or parsed, otherwise the device's default
        // zone would be used.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, with no intent
        // redelivered.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Closes the shared connection singleton, so the socket stays open only while this service
        // exists.
        ChatRoomConnection.getInstance().close();
    }

    /**
     * Returns true only for a packet whose JSON type is "game_invite" and whose game_type is
     * "dsq"; every other packet, and any JSON parse failure, returns false so the caller stores it
     * as an ordinary chat.
     */
    private boolean handleGameInvite(PacketRecChatModel model) {
        try {
            JSONObject jsonObject = new JSONObject(model.data.toString());
            String type = jsonObject.optString("type");
            if ("game_invite".equals(type)) {
                String game_type = jsonObject.optString("game_type");
                String game_room = jsonObject.optString("game_room");
                if (game_type.equals("dsq")) {
                    // Stored with status 5 and type 1 (received), sent from the packet's fid to
                    // the current user, with the packet's game_room in place of the default room
                    // "0".
                    ChatLog inviteLog = buildGameInviteWithRoom(5, "[游戏邀请]", Integer.parseInt(model.fid), LoginManager.getUserId(), 1, "", game_room);
                    saveMessage(inviteLog, 1);
                    // The session is built from the raw packet data rather than the invite log, so
                    // its type is still "game_invite"; updateSessionFromReceived therefore shows
                    // the invite summary and posts event 21.
                    updateSessionFromReceived(new ChatLog(null, model.fid, loginInfo.getUid() + "", currentTimeString(), model.data.toString(), 1, true, null, 1));
                    return true;
                }
            }

            return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param uid 记录对方离开游戏的消息
     */
    private void sendGameLeave(int uid) {
        // Builds a log whose sender is the peer uid and whose receiver is the current user, so it
        // is saved and summarised as a received message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "game_leave");
            jsonObject.put("text", friendChatAllowed ? "对方已退出，下次再约战吧" : "对方已退出，添加好友再约战吧");
            ChatLog leaveLog = new ChatLog(null, uid + "", LoginManager.getUserId() + "", currentTimeString(), jsonObject.toString(), 1, false, "", 1);
            saveMessage(leaveLog, 1);
            updateSessionFromReceived(leaveLog);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the "send" event: the log is saved as outgoing (type 0), which posts a 3000 refresh,
     * and its session's unread count is cleared.
     */
    private void dispatchMessage(ChatLog chatLog) {
        saveMessage(chatLog, 0);
        updateSessionFromSent(chatLog);
    }

    private void saveReceivedChat(PacketRecChatModel model) {
        // Unlike handleGameInvite, the packet's msgid becomes the log's first argument here.
        ChatLog chatLog = new ChatLog(Long.valueOf(model.msgid), model.fid, loginInfo.getUid() + "", currentTimeString(), model.data.toString(), 1, true, null, 1);
        saveMessage(chatLog, 1);
        updateSessionFromReceived(chatLog);
    }

    /**
     * @param end 游戏结束
     */
    public void sendGameEnd(DSQEnd end) {
        // The peer is whichever player is not the current user: if player_a's uid is ours the peer
        // is player_b, otherwise player_a.
        boolean sendMe = end.player_a.uid == LoginManager.getUserId();
        DSQGameUser rec_user = sendMe ? end.player_b : end.player_a;
        ChatLog game = buildGameInviteFull(4, "[游戏结束]", LoginManager.getUserId(), rec_user.uid, 0, null, "0", end.status);
        // Saved without notify, so no 3000 refresh event is posted for the end-of-game record.
        saveMessageAndNotify(game, 0, false);
        updateSessionFromSent(game);
    }

    /**
     * @param invite 发送游戏邀请
     */
    public void sendGameInvite(DSQInvite invite) {
        // Outgoing invite with status 2 and type 0, keyed by invite_key so handleInviteResponse
        // can find it later.
        ChatLog game = buildGameInvite(2, "[游戏邀请]", LoginManager.getUserId(), invite.rec_uid, 0, invite.invite_key);
        saveMessage(game, 0);
        updateSessionFromSent(game);
    }

    /**
     * 接受游戏邀请
     */
    public void receiveGameInvite(DSQInvite invite) {
        // Mirror of sendGameInvite: the sender is the invite's send_uid and the log is stored as
        // received (type 1), which adds to the session's unread count.
        ChatLog game = buildGameInvite(2, "[游戏邀请]", invite.send_uid, LoginManager.getUserId(), 1, invite.invite_key);
        saveMessage(game, 1);
        updateSessionFromReceived(game);
    }

    public ChatLog buildGameInvite(int status, String text, int fromUid, int toUid, int type, String invite_key) {
        // Fills in the default room "0" for callers that have no game room.
        return buildGameInviteWithRoom(status, text, fromUid, toUid, type, invite_key, "0");
    }

    public ChatLog buildGameInviteWithRoom(int status, String text, int fromUid, int toUid, int type, String invite_key, String game_room) {
        // Fills in a result of 0 for callers that are not reporting a game end.
        return buildGameInviteFull(status, text, fromUid, toUid, type, invite_key, game_room, 0);
    }

    /**
     * 构建对战邀请消息
     *
     * @param status 邀请状态
     * @param type   0 发送 1 接收
     */
    public ChatLog buildGameInviteFull(int status, String text, int fromUid, int toUid, int type, String invite_key, String game_room, int winer) {
        // Returns null if JSON building fails; the callers in this class pass the result on
        // without a null check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "dsq_game_invite");
            jsonObject.put("text", text);
            // Received logs (type 1) carry game_rec_status and game_rec_room, while sent logs
            // carry game_send_status and game_send_result. handleInviteResponse and
            // cancelGameInvites pick the same keys by type.
            if (type == 1) {
                jsonObject.put("game_rec_status", status);
                jsonObject.put("game_rec_room", game_room);
            } else {
                jsonObject.put("game_send_status", status);
                jsonObject.put("game_send_result", winer);
            }
            // The countdown deadline is an absolute epoch time 30 seconds ahead, e.g. 1,000,000 ms
            // now gives 1,030,000.
            jsonObject.put("game_countdown_time", System.currentTimeMillis() + 30000);
            // The final constructor argument is 0 only when status is 2 and 1 for any other
            // status.
            return new ChatLog(null, fromUid + "", toUid + "", currentTimeString(), jsonObject.toString(), type, true, invite_key, status == 2 ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 处理邀请回复
     */
    public void handleInviteResponse(DsqInviteResponse response) {
        // The invite-key lookup runs on a background task; onSuccess then edits only the newest
        // matching log, at index 0.
        TaskExecutor.executeTask(new TaskExecutor.Task() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground(Object... params) {
                return ChatManager.queryLatestChatLogByInviteKey(response.invite_key);
            }

            @Override
            public void onSuccess(Object result) {
                List<ChatLog> chatLogs = (List<ChatLog>) result;
                if (chatLogs != null && chatLogs.size() > 0) {
                    ChatLog chatLog = chatLogs.get(0);
                    // Sets the log's own status to 1, then writes the response's inviteStatus into
                    // whichever JSON status key matches the log's direction.
                    chatLog.setStatus(1);
                    String info = chatLog.getData();
                    try {
                        JSONObject object = new JSONObject(info);
                        if (chatLog.getType() == 0) {
                            object.put("game_send_status", response.inviteStatus);
                        }
                        if (chatLog.getType() == 1) {
                            object.put("game_rec_status", response.inviteStatus);
                        }
                        chatLog.setData(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Writes back the whole queried list, although only its first entry was
                    // changed, and then refreshes the session as if sent, which resets its unread
                    // count to 0.
                    saveMessages(chatLogs);
                    updateSessionFromSent(chatLog);
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 将未完成的约战标记为已取消
     */
    public void cancelGameInvites(final int inviteStatus) {
        // Scoped to the peer of the currently open chat; captured before the task starts, so later
        // changes to the open chat do not affect this run.
        final String token = QuaneNixApplication.getInstance().getChatTargetId();
        final String myId = LoginManager.getUserId() + "";
        TaskExecutor.executeTask(new TaskExecutor.Task() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground(Object... params) {
                // Selects logs between that peer and the current user whose status is 0; each is
                // then set to status 1, given inviteStatus under its direction's key, and given
                // the cancelled-invite text.
                return ChatManager.queryChatLogsByStatus(token, myId, 0);
            }

            @Override
            public void onSuccess(Object result) {
                List<ChatLog> chatLogs = (List<ChatLog>) result;
                if (chatLogs != null && chatLogs.size() > 0) {
                    for (int i = 0; i < chatLogs.size(); i++) {
                        chatLogs.get(i).setStatus(1);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(chatLogs.get(i).getData());
                            if (chatLogs.get(i).getType() == 0) {
                                object.put("game_send_status", inviteStatus);
                            }
                            if (chatLogs.get(i).getType() == 1) {
                                object.put("game_rec_status", inviteStatus);
                            }
                            object.put("text", "约战已取消，可以主动约TA哦");
                            chatLogs.get(i).setData(object.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The session is refreshed from the first log only, so its last message
                    // becomes the cancelled-invite text.
                    saveMessages(chatLogs);
                    updateSessionFromSent(chatLogs.get(0));
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 批量更新聊天记录
     */
    public void saveMessages(final List<ChatLog> chatLogs) {
        // Fire-and-forget update on the executor: it posts no refresh event and reports no
        // failure.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ChatManager.updateChatLogs(chatLogs);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(Event event) {
        // Events with no type are ignored before loginInfo is refreshed.
        if (event == null || event.type == null) {
            return;
        }
        loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
        switch (event.type) {
            case "push": {
                PacketRecChatModel receivedChat = (PacketRecChatModel) event.subscribe;
                String eventType = JsonUtils.getStringOrDefault(receivedChat.data, "type", "");
                // A "friendSucc" push is only forwarded as an "ADD_FRIEND_CANDY" event and is not
                // stored as a chat message.
                if ("friendSucc".equals(eventType)) {
                    EventBusHelper.post("ADD_FRIEND_CANDY", receivedChat.data.toString());
                } else {
                    if (!handleGameInvite(receivedChat))
                        saveReceivedChat(receivedChat);
                }
            }
            break;
            case "send":
                ChatLog chatLog = (ChatLog) event.subscribe;
                dispatchMessage(chatLog);
                break;
            case "hb_ack":
                String sessionId = (String) event.subscribe;
                if (TextUtils.isEmpty(sessionId))
                    break;
                // Removing the session from the shared map means a second ack with the same id
                // finds nothing and is ignored.
                HeartbeatSession session = HeartbeatSession.sessions.remove(sessionId);
                if (null != session) {
                    session.stop();
                    long heartbeatTime = session.lastHeartbeatTime;
                    // The delay is measured against the session's last heartbeat time on the
                    // uptime clock. For example, an ack arriving 2500 ms after it is over the 2000
                    // ms limit and shows the high-latency toast.
                    if (SystemClock.uptimeMillis() - heartbeatTime > 2000) {
                        ToastUtils.showToast("当前网络延迟较高");
                    }
                }
                break;
            case "info":
                JSONObject infoObject = (JSONObject) event.subscribe;
                String friendInfo = infoObject.optString("info");
                // Info with code 12, or with an empty info string, shows no toast.
                if (infoObject.optInt("code") != 12) {
                    if (!TextUtils.isEmpty(friendInfo)) {
                        ToastUtils.showToast(friendInfo);
                    }
                }
                break;
            case "system.send.dsq.invite": //游戏邀请中游戏结束
                sendGameEnd((DSQEnd) event.subscribe);
                break;
            case "dsq.send.invite"://发送邀请
                sendGameInvite((DSQInvite) event.subscribe);
                break;
            case "dsq.rec.invite"://接收邀请
                receiveGameInvite((DSQInvite) event.subscribe);
                break;
            case "dsq.response.invite"://邀请回复
                handleInviteResponse((DsqInviteResponse) event.subscribe);
                break;
            case "dsq.talk.out":
                sendGameLeave((int) event.subscribe);
                break;
            case "dsq.exit": //游戏退出
                // A game exit cancels the open chat's pending invites with invite status 3.
                cancelGameInvites(3);
                break;
            case "dsq.chat.friend": //是否已是好友
                // This case has no break and falls through to default, which only breaks.
                friendChatAllowed = (boolean) event.subscribe;
            default:
                break;
        }
    }

    /**
     * @return 获取当前时间 （格式：yyyy-MM-dd HH:mm:ss）
     */
    public String currentTimeString() {
        // Formats with the GMT+08:00 zone set in onCreate, e.g. "2025-01-01 08:00:00" style
        // strings with no milliseconds.
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Outgoing summary: it takes the last message from the data's "text" field, or "" if absent,
     * and is saved with state 0, which zeroes the unread count of an existing session.
     */
    private void updateSessionFromSent(ChatLog chatLog) {
        SessionLog sessionLog = new SessionLog();
        sessionLog.setFromId(chatLog.getFromId());
        sessionLog.setToId(chatLog.getToId());
        sessionLog.setTime(chatLog.getTime());
        sessionLog.setAvatar(peerAvatar);
        sessionLog.setNickname(peerNickname);
        sessionLog.setLastMessage(JsonUtils.getStringOrDefault(chatLog.getData(), "text", ""));
        saveSession(sessionLog, 0);
    }

    private void updateSessionFromReceived(ChatLog chatLog) {
        SessionLog sessionLog = new SessionLog();
        sessionLog.setToId(chatLog.getToId());
        sessionLog.setFromId(chatLog.getFromId());
        sessionLog.setTime(chatLog.getTime());
        String data = chatLog.getData();

        // Starts from the "text" field and replaces it for friend-request and game-invite data.
        String sessionContent = JsonUtils.getStringOrDefault(data, "text", "");
        String dataType = JsonUtils.getStringOrDefault(data, "type", "");
        if ("friend_add".equals(dataType)) {
            sessionContent = JsonUtils.getStringOrDefault(data, "friend_nickname", "") + "申请添加你为好友";
        } else if ("game_invite".equals(dataType)) {
            InviteInfo inviteInfo = JsonUtils.parseObject(data, InviteInfo.class);
            // A game invite also posts event 21 with the parsed InviteInfo, in addition to setting
            // the summary text.
            sessionContent = "邀请你一起玩" + GameInfo.gameName(inviteInfo.getGame_type());
            EventBusHelper.post(21, inviteInfo);
        }
        sessionLog.setLastMessage(sessionContent);
        // The unread count of 1 is used only when the session is new; an existing session keeps
        // its own count in saveSession.
        sessionLog.setUnreadCount(1);
        saveSession(sessionLog, 1);
    }

    /**
     * state 0 means outgoing and 1 means incoming. The task returns 1 after updating an existing
     * session and 0 after inserting a new one; only the update path posts 3001 and 3006 here.
     */
    private void saveSession(final SessionLog session, final int state) {
        TaskExecutor.executeTask(new TaskExecutor.Task() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground(Object... params) {
                SessionLog sLog = ChatManager.querySessionLog(session.getFromId(), session.getToId());
                if (null != sLog) {
                    sLog.setLastMessage(session.getLastMessage());
                    sLog.setTime(session.getTime());
                    sLog.setExtra(session.getExtra());
                    int unreadCount = sLog.getUnreadCount();
                    String token = QuaneNixApplication.getInstance().getChatTargetId();
                    // The unread count grows only while no chat screen target is set, i.e. the
                    // message arrives while the user is outside a conversation.
                    if (TextUtils.isEmpty(token)) {
                        sLog.setUnreadCount(unreadCount + 1);
                    }
                    if (state == 0) {
                        // This runs after the increment, so an outgoing message always leaves an
                        // existing session with 0 unread.
                        sLog.setUnreadCount(0);
                    }
                    ChatManager.updateSessionLog(sLog);
                    return 1;
                }
                ChatManager.saveSessionLog(session);
                // A new session has no name or avatar yet, so profile info is fetched for the
                // peer: the sender for incoming messages, the receiver for outgoing ones. The
                // fetch starts from the background thread.
                fetchUserInfo((state == 1 ? session.getFromId() : session.getToId()) + "");
                return 0;
            }

            @Override
            public void onSuccess(Object result) {
                int state = (int) result;
                if (state == 1) {
                    EventBusHelper.post(Event.obtainEvent(3001));
                    EventBusHelper.post(Event.obtainEvent(3006));
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * On a successful fetch, the session between that user and the current user is updated in the
     * background with nickname, avatar and head_bg. The two session refresh events are posted even
     * if no session was found.
     */
    ResultListener<UserModel> userInfoCallback = new ResultListener<UserModel>() {
        @Override
        public void onSuccess(Response<UserModel> result) {
            final UserModel user = result.getData();
            TaskExecutor.executeTask(new TaskExecutor.Task() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public Object doInBackground(Object... params) {
                    SessionLog sLog = ChatManager.querySessionLog(user.getId() + "", loginInfo.getUid() + "");
                    if (null != sLog) {
                        sLog.setNickname(user.getNickname());
                        sLog.setAvatar(user.getHead());
                        sLog.setExtra(user.getHead_bg());
                        ChatManager.updateSessionLog(sLog);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    EventBusHelper.post(Event.obtainEvent(3001));
                    EventBusHelper.post(Event.obtainEvent(3006));
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }

        @Override
        public void onFailure(int code, String info) {
            ToastUtils.showToast(info);
        }
    };

    private void fetchUserInfo(String uid) {
        // Replaces any previous request object in the field, so only the latest fetch is held.
        poster = new UserPage(userInfoCallback);
        poster.post(uid);
    }

    public void saveMessage(final ChatLog chatLog, final int type) {
        saveMessageAndNotify(chatLog, type, true);
    }

    /**
     * Runs the latest-log query and the insert on the calling thread. The show-time flag is set
     * only when a previous log exists and both times parse; otherwise it is left as constructed.
     */
    public void saveMessageAndNotify(final ChatLog chatLog, final int type, boolean notify) {
        // 距上一条消息不足五分钟则不显示时间
        List<ChatLog> latestLogs = ChatManager.queryLatestChatLog(chatLog.getFromId(), chatLog.getToId());
        if (latestLogs != null && latestLogs.size() > 0) {
            try {
                ChatLog lastLog = latestLogs.get(0);
                String createTime = lastLog.getTime();
                long time = dateFormat.parse(createTime).getTime();
                long timeRec = dateFormat.parse(chatLog.getTime()).getTime();
                // Example: a last log at 10:00:00 and a new one at 10:03:20 give a gap of 200 s,
                // under 300, so the time is hidden. At 10:05:00 the gap is 300 s, and the time is
                // shown.
                long gapSeconds = (timeRec - time) / 1000;
                if (gapSeconds < 5 * 60) {// 五分钟内
                    chatLog.setShowTime(false);
                } else {
                    chatLog.setShowTime(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ChatManager.saveChatLog(chatLog);
        if (!notify)
            return;
        if (type == 0) {//发送聊天记录
            EventBusHelper.post(Event.obtainEvent(3000, chatLog));  //刷新聊天界面
        }
        // A received message refreshes the chat screen only when it comes from the peer whose chat
        // is currently open.
        if (type == 1) {//收到聊天
            String token = QuaneNixApplication.getInstance().getChatTargetId();
            if (!TextUtils.isEmpty(token) && chatLog.getFromId().equals(token)) {
                EventBusHelper.post(Event.obtainEvent(3000, chatLog));  //刷新聊天界面
            }
        }
    }

    public class ChatBinder extends Binder {
        public void setSession(String peerAvatar, String peerNickname) {
            ChatRoomServer.this.peerAvatar = peerAvatar;
            ChatRoomServer.this.peerNickname = peerNickname;
        }
    }

}
