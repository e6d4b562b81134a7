/*
 * Builds an "lrs_seer_check" request that names the user to check and the check key, signed with
 * the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSSeerCheck extends PacketSend {
    private int check_uid;
    private String check_key;

    public PSSeerCheck(int check_uid, String check_key) {
        this.check_uid = check_uid;
        this.check_key = check_key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_seer_check");
        json.put("sign", sign);
        // The uid is sent as the raw int passed in, and the key is sent unchanged.
        json.put("check_uid", check_uid);
        json.put("check_key", check_key);
        return json;
    }
}
