/*
 * Builds a "user_kick" request naming the target user by to_uid, signed with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSKitOut extends PacketSend {
    private int to_uid;

    public PSKitOut(int to_uid) {
        this.to_uid = to_uid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "user_kick");
        json.put("sign", sign);
        json.put("to_uid", to_uid);
        return json;
    }
}
