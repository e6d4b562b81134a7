/*
 * Reports the microphone state to the room: method mic_status, the sign and the integer status
 * passed in, which json() forwards unchanged.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 麦克风状态消息<br>
 *     method mic_status<br>
 *     sign<br>
 *     status<br>
 */
public class PSDSMicStatus extends PacketSend {

    private int status;

    public PSDSMicStatus(int status){
        this.status = status;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mic_status");
        jsonObject.put("sign", sign);
        jsonObject.put("status", status);
        return jsonObject;
    }

}
