/*
 * One chat room message with sender, recipient, text and id, parsed as TYPE_DATA from a packet's
 * data object and also used as the element type of CRHistory.list.
 */
package com.quanenix.play.controller.chat.packet.receive.chatgroup;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.model.ChatUser;

public class CRTalk extends BaseDataRecModel {

    public ChatUser from;
    public ChatUser to;
    public String msg;
    public String msg_id;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
