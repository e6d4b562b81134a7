/*
 * Builds the wodi_roll request: the roll key and game id, plus the sign read from the application
 * when the packet is constructed. PacketSend.getPacket turns this JSON into framed bytes.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWodiRoll extends PacketSend {
    private String roll_key;
    private int game_id;

    public PSWodiRoll(String roll_key, int game_id) {
        this.roll_key = roll_key;
        this.game_id = game_id;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "wodi_roll");
        json.put("sign", sign);
        json.put("roll_key", roll_key);
        json.put("game_id",game_id);
        return json;
    }
}
