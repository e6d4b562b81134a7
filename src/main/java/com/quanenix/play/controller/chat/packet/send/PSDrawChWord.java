/*
 * Builds a "draw_changeword" request that names the game by the numeric game_id given at
 * construction, alongside the inherited sign. The id is never changed afterwards.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDrawChWord extends PacketSend {
    private int game_id;

    public PSDrawChWord(int game_id) {
        this.game_id = game_id;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "draw_changeword");
        json.put("sign", sign);
        json.put("game_id", game_id);
        return json;
    }
}
