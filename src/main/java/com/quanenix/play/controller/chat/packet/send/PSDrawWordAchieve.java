/*
 * Builds a word-related request whose method name the caller supplies. It adds word_id and
 * game_id, so one class can serve several server actions on the same pair of ids.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 游戏中词语相关操作
 */
public class PSDrawWordAchieve extends PacketSend {
    private int word_id;
    private int game_id;

    public PSDrawWordAchieve(String method,int word_id, int game_id) {
        this.word_id = word_id;
        this.game_id = game_id;
        // Stored in the inherited field, and json() sends it unchanged as "method".
        this.method = method;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("sign", sign);
        json.put("word_id", word_id);
        json.put("game_id", game_id);
        return json;
    }
}
