/*
 * Builds a "draw_select" request that reports which word id was chosen for the game with game_id.
 * It adds the key string and signs the request with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDrawWord extends PacketSend {
    private int select_word_id;
    private int game_id;
    /**
     * Passed through unchanged under the JSON name "key". This class gives it no other use.
     */
    private String key;

    public PSDrawWord(int select_word_id, int game_id, String key) {
        this.select_word_id = select_word_id;
        this.game_id = game_id;
        this.key = key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "draw_select");
        json.put("sign", sign);
        json.put("select_word_id", select_word_id);
        json.put("game_id", game_id);
        json.put("key", key);
        return json;
    }
}
