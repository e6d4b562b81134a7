/*
 * Receives push payloads from the igexin SDK and keeps only those addressed to the logged-in user.
 * For each kept payload it records a chat session entry and shows a system notification that opens
 * a web page or a chat screen. A payload is parsed into PushModel with its data object attached.
 * saveMessage then writes on TaskExecutor, while showNotification builds the notification on the
 * calling thread, and both derive the same preview text. When the SDK reports a client id, that id
 * is bound to the user through BindUserTokenRequest. Building a chat notification also opens the
 * chat connection if it is down, using cached or freshly requested server details.
 */
package com.quanenix.play.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.packet.send.PSFriendInit;
import com.quanenix.play.controller.request.BindUserTokenRequest;
import com.quanenix.play.controller.request.ChatServerRequest;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.model.ChatServer;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.PushModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.quanenix.play.utils.EmoticonSpans;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.HtmlTextUtil;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送服务类
 */

public class PushIntentService extends GTIntentService {
    /**
     * Used from TaskExecutor threads in saveMessage; the constructor pins its zone to GMT+08:00,
     * so stored times do not follow the device zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Only logs the outcome of binding the client id; nothing is retried.
     */
    public ResultListener<Response> resultCallback = new
            ResultListener<Response>() {
                @Override
                public void onSuccess(Response<Response> response) {
                    Log.d(TAG, "---success--" + response.getCode());
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    Log.d(TAG, "---failure--");
                }
            };
    /**
     * The service itself is the context for system services, intents and the notification builder.
     */
    private Context context = this;

    public PushIntentService() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        msg.getAppid();
        msg.getTaskId();
        msg.getMessageId();
        byte[] payload = msg.getPayload();
        msg.getPkgName();
        msg.getClientId();
        // The payload bytes are decoded with the platform default charset.
        String codeMsg = new String(payload);
        handlePayload(codeMsg);
    }

    private void handlePayload(String codeMsg) {
        // Event 3006 is posted for every payload, before parsing or the user check.
        EventBusHelper.post(Event.obtainEvent(3006));
        LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
        PushModel pushChatMessage = JsonUtils.parseObject(codeMsg, PushModel.class);
        // The data field is parsed separately; when it is missing the default "" makes new
        // JSONObject throw, and the payload is logged and dropped.
        String data = JsonUtils.getStringOrDefault(codeMsg, "data", "");
        try {
            pushChatMessage.setData(new JSONObject(data));
            //推送的时候会被推到别的设备上
            if (loginInfo == null || ("" + loginInfo.getUid()).equals(pushChatMessage.getTid())) {
                saveMessage(pushChatMessage);
                showNotification(pushChatMessage);
                // Event 3001 is posted only for accepted payloads, after the save task is queued
                // and the notification is shown.
                EventBusHelper.post(Event.obtainEvent(3001));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveMessage(PushModel pushModel) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Keeps one session row per fid and tid pair. An existing row only has its
                // nickname and time refreshed, while a new row also stores the sender avatar and
                // sender nickname.
                SessionLog sessionLog = ChatManager.querySessionLog(pushModel.getFid(), pushModel.getTid());
                // The nickname field receives the preview text: the message text by default, or a
                // composed line for the friend_add and game_invite types.
                String nickname = pushModel.getData().optString("text");
                String type = pushModel.getData().optString("type");
                if ("friend_add".equals(type)) {
                    nickname = pushModel.getData().optString("friend_nickname") + "申请添加你为好友";
                } else if ("game_invite".equals(type)) {
                    nickname = "邀请你一起玩" + GameInfo.gameName(pushModel.getData().optString("game_type"));
                }
                String time = dateFormat.format(new Date());
                if (sessionLog != null) {
                    sessionLog.setNickname(nickname);
                    sessionLog.setTime(time);
                    ChatManager.updateSessionLog(sessionLog);
                } else {
                    sessionLog = new SessionLog();
                    sessionLog.setNickname(nickname);
                    sessionLog.setToId(pushModel.getTid());
                    sessionLog.setFromId(pushModel.getFid());
                    sessionLog.setTime(time);
                    sessionLog.setAvatar(pushModel.getFid_head());
                    sessionLog.setLastMessage(pushModel.getFid_nickname());
                    ChatManager.saveSessionLog(sessionLog);
                }
            }
        });
    }

    private void showNotification(PushModel pushModel) {
        // Uses the same preview rules as saveMessage, so the session entry and the notification
        // show the same text.
        String message = pushModel.getData().optString("text");
        String type = pushModel.getData().optString("type");
        if ("friend_add".equals(type)) {
            message = pushModel.getData().optString("friend_nickname") + "申请添加你为好友";
        } else if ("game_invite".equals(type)) {
            message = "邀请你一起玩" + GameInfo.gameName(pushModel.getData().optString("game_type"));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        Notification.Builder builder;
        // From Android O a channel is required; creating an existing group or channel again keeps
        // it and does not reset the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannelGroup(new NotificationChannelGroup("group_001", "推广"));
            NotificationChannel channel = new NotificationChannel("channel_001", "聊天", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setGroup("group_001");
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, "channel_001");
        } else {
            builder = new Notification.Builder(context);
        }
        // Text with GIF emoticon markup is flattened to plain text, because the notification
        // cannot render it.
        if (EmoticonSpans.containsGif(message)) {
            message = HtmlTextUtil.toPlainText(message);
        }
        builder.setContentTitle(pushModel.getFid_nickname())
                .setSmallIcon(R.drawable.logo)
                .setContentText(message)
                .setTicker("丸子")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        // type comes from optString, so it is "" rather than null when absent and this equals call
        // cannot throw.
        if (type.equals("webview")) {
            String url = pushModel.getData().optString("webview");
            // The flag is written when the notification is built, not when it is tapped.
            PrefsUtils.putBoolean("is_push_msg", true);
            intent = new Intent(context, WebViewActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.putExtra("url", url);
        } else {
            // A chat notification also brings up the chat connection right away when it is down.
            if (!ChatRoomConnection.getInstance().isConnected()) {
                connectChatServer();
            }
            // If MainActivity is the base of a running task the chat screen opens directly;
            // otherwise the welcome screen is opened.
            if (isActivityRunning(MainActivity.class)) {
                intent = new Intent(context, ChatRoomActivity.class);
            } else {
                intent = new Intent(context, WelcomeActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The ids are crossed over, so the opened screen receives the sender as tid and the
            // recipient as fid.
            intent.putExtra("tid", pushModel.getFid());
            intent.putExtra("fid", pushModel.getTid());
            intent.putExtra("icon", pushModel.getFid_head());
            intent.putExtra("nickname", pushModel.getFid_nickname());
        }
        // Request code 0 and notification id 1 are fixed, so each push replaces the previous
        // notification, and FLAG_UPDATE_CURRENT overwrites the pending intent's extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);
        manager.notify(1, builder.build());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Each client id the SDK reports is sent to the server to bind this device to the current
        // user.
        new BindUserTokenRequest(resultCallback).post(clientid);
    }

    /**
     * This and the remaining SDK callbacks are empty, so online state, command results, SDK
     * notification events and the service pid are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    private void connectChatServer() {
        // Cached server details are reused; otherwise they are fetched, stored on the application,
        // and then used.
        ChatServer chatServer = QuaneNixApplication.getInstance().getChatServer();
        if (chatServer != null) {
            initChatSession(chatServer);
        } else {
            new ChatServerRequest(new ResultListener<ChatServer>() {
                @Override
                public void onSuccess(Response<ChatServer> response) {
                    ChatServer chatServer = response.getData();
                    QuaneNixApplication.getInstance().setChatServer(chatServer);
                    initChatSession(chatServer);
                }

                @Override
                public void onFailure(int errorCode, String reason) {
                    // A failed fetch only shows a toast, and no connection is attempted.
                    ToastUtils.showToast("网络异常，请稍后重试");
                }
            }).post();
        }
    }

    private void initChatSession(ChatServer chatServer) {
        ChatRoomConnection chatRoomConnection = ChatRoomConnection.getInstance();
        LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
        // Without a logged-in user no connection is made.
        if (loginInfo == null) {
            return;
        }
        String uhex = loginInfo.getUhex();
        // The friend-init packet is built from the user's uhex and handed to the connection before
        // connect is called.
        PSFriendInit psFriendInit = new PSFriendInit(uhex);
        chatRoomConnection.setInitPacket(psFriendInit);
        // The port is stored as a string; a non-numeric value throws NumberFormatException.
        chatRoomConnection.connect(chatServer.host, Integer.parseInt(chatServer.port));
    }

    /**
     * Resolves the class to a component and returns true only when it is the base activity of some
     * running task. From Android Lollipop, getRunningTasks reports only the caller's own tasks.
     */
    public boolean isActivityRunning(Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean isActivityRunning = false;

        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(Integer.MAX_VALUE);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    isActivityRunning = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return isActivityRunning;
    }
}
