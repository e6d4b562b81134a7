/*
 * Manages a one-to-one chat. It loads and deletes locally stored chat logs on background tasks,
 * sends text through the shared ChatRoomConnection, and wraps friend actions such as removal,
 * blocking and reporting as network requests. setChatUsers must be called first, because the
 * delete paths and the removal event read the stored userId and friendId rather than parameters.
 * It registers on the event bus to append incoming chat logs and friend-state changes to the view.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.packet.send.PSChatText;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.request.ChatUserInfoRequest;
import com.quanenix.play.controller.request.DelFriendRequest;
import com.quanenix.play.controller.request.ForbidChatRequest;
import com.quanenix.play.controller.request.GetMyUserInfoRequest;
import com.quanenix.play.controller.request.ReportFriend;
import com.quanenix.play.controller.request.UnforbidChat;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.model.ChatSessionModel;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.MineUserInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.listener.DsqGameListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatSessionPresenter extends BasePresenter<DsqGameListener> {

    /**
     * Set by setChatUsers; read by deleteSessionMessages, clearHistoryAsync and the event posted
     * after removal.
     */
    private String userId;
    private String friendId;

    public void setChatUsers(String uid, String friend_id) {
        this.userId = uid;
        this.friendId = friend_id;
    }

    /**
     * 获取聊天的消息初始化列表
     */
    public void loadChatLogs(final String userId, final String friendId, final String lastTime) {
        // Unlike the delete methods, this query uses its own parameters rather than the stored
        // pair.
        TaskExecutor.executeTask(new TaskExecutor.Task() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public Object doInBackground(Object... params) {
                return ChatManager.queryChatLogsBefore(userId, friendId, lastTime);
            }

            @Override
            public void onSuccess(Object result) {
                // A null result or a detached view leaves the view untouched; failures are
                // ignored.
                if (result != null && getView() != null) {
                    getView().showChatLogs((List<ChatLog>) result);
                }
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * 发送消息
     *
     * @param content   内容
     * @param friend_id 好友id
     */
    public void sendMessage(String content, String friend_id) {
        ChatRoomConnection.getInstance().sendPackets(new Packet[]{new PSChatText(content, friend_id)});
    }


    public void removeFriend(String fromUid) {
        // fromUid is only sent to the server; cleanup on success uses the stored friendId.
        new DelFriendRequest(removeListener).post(fromUid);
    }

    ResultListener removeListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            // On success both local stores are cleared: deleteSessionMessages removes the stored
            // logs, and clearHistoryAsync removes the session and posts event 3005. Event 15 then
            // carries the stored friendId to other listeners.
            deleteSessionMessages();
            clearHistoryAsync();
            if (getView() != null) {
                getView().showNotFriend();
            }
            EventBusHelper.post(Event.obtainEvent(15, friendId));
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * 删除与好友的会话
     */
    public void clearHistoryAsync() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ChatManager.deleteSessionBetween(userId, friendId);
                EventBusHelper.post(Event.obtainEvent(3005));
            }
        });
    }

    /**
     * Records which request toggleForbid sent, so forbidListener knows which way to flip the
     * preference.
     */
    private boolean forbidMode;

    /**
     * 屏蔽或取消屏蔽好友
     */
    public void toggleForbid(String friend_id) {
        // The preference holds the next action: true, the default, sends a forbid and false sends
        // an unforbid. After a successful forbid it becomes false, so the next call unforbids. A
        // failed request leaves it unchanged, so the same request is sent again next time.
        forbidMode = PrefsUtils.getBoolean("to_forbid", true);
        if (forbidMode) {
            new ForbidChatRequest(forbidListener).post(friend_id);
        } else {
            new UnforbidChat(forbidListener).post(friend_id);
        }
    }

    ResultListener forbidListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
            if (forbidMode) {
                PrefsUtils.putBoolean("to_forbid", false);
            } else {
                PrefsUtils.putBoolean("to_forbid", true);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * 举报好友
     */
    public void reportFriend(String friend_id) {
        new ReportFriend(reportListener).post(friend_id);
    }

    ResultListener reportListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }

    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 3000:
                // Code 3000 carries a ChatLog to append to the open conversation.
                ChatLog log = (ChatLog) event.subscribe;

                getView().addChatLog(log);
                break;

            case 3003:
                getView().showFriendState(true);
                // Only the 3003 branch hands the event back through realseEvent after use.
                Event.realseEvent(event);
                break;
        }
    }

    /**
     * 删除聊天记录
     */
    public void deleteSessionMessages() {
        TaskExecutor.executeTask(new TaskExecutor.Task() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public Object doInBackground(Object... params) {
                // 获取全部聊天记录
                List<ChatLog> chatLogs = ChatManager.queryChatLogs(userId, friendId);
                if (chatLogs != null) {
                    // 删除全部记录
                    ChatManager.deleteChatLogs(chatLogs);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (getView() != null) {
                    getView().onChatLogsDeleted();
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public void loadChatUserInfo(String uid) {
        new ChatUserInfoRequest(sessionListener).post(uid);
    }

    ResultListener<ChatSessionModel> sessionListener = new ResultListener<ChatSessionModel>() {
        @Override
        public void onSuccess(Response<ChatSessionModel> response) {
            ChatSessionModel result = response.getData();
            // Friend value "0" shows the not-friend state and "1" shows the friend state; any
            // other value, or a detached view, does nothing. Failures are ignored.
            if (getView() != null && "0".equals(result.getFriend())) {
                getView().showNotFriend();
            } else if (getView() != null && "1".equals(result.getFriend())) {
                getView().showFriendState(true);

            }
        }

        @Override
        public void onFailure(int code, String message) {

        }
    };

    /**
     * 获取用户信息
     */
    public void loadMyUserInfo() {
        new GetMyUserInfoRequest(userInfoListener).post();
    }

    ResultListener<MineUserInfo> userInfoListener = new ResultListener<MineUserInfo>() {
        @Override
        public void onSuccess(Response<MineUserInfo> response) {
            // Passes the user model nested inside the response body to the view.
            UserModel model = response.getData().getVo_user();
            if (getView() != null) {
                getView().showUserInfo(model);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    @Override
    public boolean useEventBus() {
        return true;
    }
}
