/*
 * Receives click and long-click events on a single chat user.
 */
package com.quanenix.play.interfs;

import com.quanenix.play.model.ChatUser;

public interface ChatUserListener {
    void onUserClick(ChatUser user);
    void onUserLongClick(ChatUser user);
}
