/*
 * Builds the leave-room request: a JSON object whose method is mission_user_out, plus the
 * inherited sign and no other fields.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___ 答题<br>
 *     mission_user_out 退出当前房间<br>
 */
public class PSAnswerOut extends PacketSend {

    public PSAnswerOut(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mission_user_out");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
