/*
 * Builds a "punish_end" request with only the method name and the inherited sign. It declares no
 * constructor, so the default one is used.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 惩罚结束
 */
public class PSPunishEnd extends PacketSend {


    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sign", sign);
        json.put("method", "punish_end");
        return json;
    }
}
