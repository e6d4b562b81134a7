/*
 * Callbacks a chat screen implements to receive chat entries and links, an action by name, and
 * whether the input is enabled and what hint it shows.
 */
package com.quanenix.play.view;

import com.quanenix.play.controller.chat.packet.receive.common.ChatLink;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.interfs.Marker;

public interface GameChatView extends Marker {

    void addChatInfo(ChatInfo chatInfo);

    void addChatLink(ChatLink chatLink);

    void onChatOpt(String name);

    void setInputEnabled(boolean hideTips, int answerLength);

    void setInputHint(String hint);
}
