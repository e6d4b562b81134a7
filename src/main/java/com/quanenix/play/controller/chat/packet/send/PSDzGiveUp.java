/*
 * Builds a give-up request for the dz game family with the bet key and inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 放弃
 */
public class PSDzGiveUp extends PacketSend {
    private String bet_key;
    private String game_code;

    public PSDzGiveUp(String betKey,String game_code){
        this.bet_key = betKey;
        this.game_code = game_code;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        // Only game_code "dz" gives "dz_giveup". Every other code gives "dz2_giveup", and a null
        // game_code throws NullPointerException.
        json.put("method",game_code.equals("dz")?"dz_giveup":"dz2_giveup");
        json.put("sign",sign);
        json.put("bet_key",bet_key);
        return json;
    }
}
