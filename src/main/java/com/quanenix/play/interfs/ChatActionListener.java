/*
 * Chat callbacks that add sending text or emoji, and clicks on users, links and tags, to the chat
 * view's click listener.
 */
package com.quanenix.play.interfs;

import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.ui.view.ChessChatView;

public interface ChatActionListener extends ChessChatView.OnChatClickListener {
    void onSendText(String text);
    void onSendEmoji(String code, int vip, ChatLog emojiInfo);
    void onClickUser(String uid);
    void onClickLink(String link);
    void onClickTag(String name);
}
