/*
 * Builds a bet request for the dz game family with the bet amount, bet key and inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 下注操作
 */
public class PSDzBet extends PacketSend {
    private int bet_num;
    private String bet_key;
    private String game_code;

    public PSDzBet(int bet_num,String bet_key,String game_code){
        this.bet_num = bet_num;
        this.bet_key = bet_key;
        this.game_code = game_code;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        // Only game_code "dz" gives "dz_bet". Any other code gives "dz2_bet", and a null game_code
        // throws NullPointerException.
        json.put("method",game_code.equals("dz")?"dz_bet":"dz2_bet");
        json.put("sign",sign);
        // The int amount is sent as given, with no range check here.
        json.put("bet_num",bet_num);
        json.put("bet_key",bet_key);
        return json;
    }
}
