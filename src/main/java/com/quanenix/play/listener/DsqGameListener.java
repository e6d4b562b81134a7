/*
 * Callbacks a chat screen implements to show the whole chat log, one added entry and a cleared
 * log, plus friend status and a user's profile.
 */
package com.quanenix.play.listener;

import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.UserModel;
import java.util.List;

public interface DsqGameListener extends Marker {

    void showChatLogs(List<ChatLog> logs);

    void addChatLog(ChatLog log);

    void onChatLogsDeleted();

    void showFriendState(boolean isFriend);

    void showNotFriend();

    void showUserInfo(UserModel user);
}
