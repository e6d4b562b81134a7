/*
 * Payload posted for PUSH chat messages, bundling the sender fid, the 14-digit numeric msgid
 * prefix and the data object as built by PacketChatReceive.
 */
package com.quanenix.play.controller.chat.packet.receive.chat;

import org.json.JSONObject;

public class PacketRecChatModel {

    public String fid;
    public long msgid;
    public JSONObject data;

    public PacketRecChatModel(String fid,long msgid,JSONObject jsonObject){
        this.fid = fid;
        this.msgid = msgid;
        this.data = jsonObject;
    }

}
