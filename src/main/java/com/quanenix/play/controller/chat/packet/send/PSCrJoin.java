/*
 * Joins the chat room by sending method chatroom_join with the inherited sign and no other data.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___加入聊天室 发送消息<br>
 *     method chatroom_join<br>
 *     sign <br>
 */
public class PSCrJoin extends PacketSend {

    public PSCrJoin(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","chatroom_join");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
