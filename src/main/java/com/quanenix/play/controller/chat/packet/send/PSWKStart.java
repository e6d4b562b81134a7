/*
 * Builds an "lrs_start" request with no parameters, carrying only the method name and the
 * inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSWKStart extends PacketSend {

    public PSWKStart() {
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_start");
        json.put("sign", sign);
        return json;
    }
}
