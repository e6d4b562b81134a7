/*
 * Builds an "lrs_gun_kill" request that pairs the skill key with the uid chosen as target, signed
 * with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSGunKill extends PacketSend {
    private String skill_key;
    private int kill_uid;

    public PSGunKill(String skill_key,int kill_uid) {
        this.skill_key = skill_key;
        this.kill_uid = kill_uid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_gun_kill");
        json.put("sign", sign);
        json.put("skill_key", skill_key);
        // The target uid is sent as the raw int passed to the constructor, with no check here.
        json.put("kill_uid", kill_uid);
        return json;
    }
}
