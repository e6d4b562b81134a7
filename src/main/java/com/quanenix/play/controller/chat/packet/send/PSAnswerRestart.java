/*
 * Builds the request to start a new round after a finished match, sending only method
 * mission_restart and the inherited sign value.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___ 答题pk 结束对局后重新开始游戏<br>
 * method mission_restart <br>
 * sign
 */
public class PSAnswerRestart extends PacketSend {

    public PSAnswerRestart(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mission_restart");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
