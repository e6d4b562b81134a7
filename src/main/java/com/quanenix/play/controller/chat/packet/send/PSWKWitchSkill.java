/*
 * Builds an "lrs_witch_skill" request that pairs a skill key with the target user to_uid, signed
 * with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSWKWitchSkill extends PacketSend {
    private String skill_key;
    private int to_uid;

    public PSWKWitchSkill(String skill_key,int to_uid) {
        this.skill_key = skill_key;
        this.to_uid = to_uid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_witch_skill");
        json.put("sign", sign);
        json.put("skill_key", skill_key);
        // The target uid is sent as the raw int from the constructor, with no check here.
        json.put("to_uid", to_uid);
        return json;
    }
}
