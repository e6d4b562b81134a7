/*
 * Builds a give-up request for the dn game family as a JSON object that carries the inherited sign
 * and the bet key.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDnGiveUp extends PacketSend {
    private String bet_key;
    private String game_code;

    public PSDnGiveUp(String bet_key,String game_code) {
        this.bet_key = bet_key;
        this.game_code = game_code;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        // Only game_code "zjn" gives "dn_giveup". Any other code, e.g. "abc", gives "dn2_giveup",
        // and a null game_code throws NullPointerException.
        json.put("method", game_code.equals("zjn")?"dn_giveup":"dn2_giveup");
        json.put("sign", sign);
        json.put("bet_key", bet_key);
        return json;
    }
}
