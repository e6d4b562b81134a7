/*
 * Builds a pass request for the dz game family with the bet key and inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 过牌
 */
public class PSDzPass extends PacketSend {
    private String bet_key;
    private String game_code;

    public PSDzPass(String betKey,String game_code){
        this.bet_key = betKey;
        this.game_code = game_code;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        // Only game_code "dz" gives "dz_pass". Every other code gives "dz2_pass", and a null
        // game_code throws NullPointerException.
        json.put("method",game_code.equals("dz")?"dz_pass":"dz2_pass");
        json.put("sign",sign);
        json.put("bet_key",bet_key);
        return json;
    }
}
