/*
 * Sends a room emoji message: method face_talk, the sign and the integer face_id given to the
 * constructor, with no range check on the id.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 房间表情消息<br>
 *     method face_talk<br>
 *     sign<br>
 *     face_id 表情id<br>
 */
public class PSDSEmoji extends PacketSend {

    private int face_id;

    public PSDSEmoji(int face_id){
        this.face_id = face_id;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","face_talk");
        jsonObject.put("sign", sign);
        jsonObject.put("face_id", face_id);
        return jsonObject;
    }

}
