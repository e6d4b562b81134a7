/*
 * Builds an "lrs_wolf_suicide" request for the game with the given game_id, signed with the
 * inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSWKSkillSelf extends PacketSend {
    private int game_id;

    public PSWKSkillSelf(int game_id) {
        this.game_id = game_id;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_wolf_suicide");
        json.put("sign", sign);
        json.put("game_id", game_id);
        return json;
    }
}
