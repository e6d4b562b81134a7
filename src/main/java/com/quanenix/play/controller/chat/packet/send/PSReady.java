/*
 * Builds a "user_ready" request that reports the ready state as an int together with the inherited
 * sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 用户准备状态发送
 */
public class PSReady extends PacketSend {
    /**
     * Sent as the raw int given, with no boolean mapping or range check. The field is public and
     * can change before json() runs.
     */
    public int is_ready;

    public PSReady(int is_ready) {
        this.is_ready = is_ready;
    }


    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "user_ready");
        json.put("sign", sign);
        json.put("is_ready", is_ready);
        return json;
    }
}
