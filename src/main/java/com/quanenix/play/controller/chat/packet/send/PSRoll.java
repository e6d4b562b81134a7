/*
 * Builds a "talk_roll" request with only the method name and the inherited sign. It relies on the
 * default constructor.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSRoll extends PacketSend {
    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "talk_roll");
        json.put("sign", sign);
        return json;
    }
}
