/*
 * Builds a "dsq_change_user" request with no parameters, carrying only the method name and the
 * inherited sign, created fresh on each json() call.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDsqChangeUser extends PacketSend {

    public PSDsqChangeUser() {
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "dsq_change_user");
        json.put("sign", sign);
        return json;
    }
}
