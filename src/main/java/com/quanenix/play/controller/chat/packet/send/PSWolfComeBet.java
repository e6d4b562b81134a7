/*
 * Builds the guess_bet request with the chosen number and bet amount. Unlike most sibling packets
 * it adds no sign field, though the inherited sign is still read at construction.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWolfComeBet extends PacketSend {
    private int num;
    private int bet;

    public PSWolfComeBet(int num, int bet) {
        this.num = num;
        this.bet = bet;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "guess_bet");
        json.put("num", num);
        json.put("", bet);
        return json;
    }
}
