/*
 * Requests the chat room messages after a given id: method chatroom_history, the sign, and
 * last_msg_id taken from the constructor's msg_id.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取某条信息之后的所有信息<br>
 *     method chatroom_history<br>
 *     last_msg_id 从该消息id之后开始拉取<br>
 */
public class PSCrHistory extends PacketSend {

    private int msg_id;
    
    public PSCrHistory(int msg_id){
        this.msg_id = msg_id;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","chatroom_history");
        jsonObject.put("sign", sign);
        // The field is named msg_id but the key that is sent is last_msg_id.
        jsonObject.put("last_msg_id", msg_id);
        return jsonObject;
    }

}
