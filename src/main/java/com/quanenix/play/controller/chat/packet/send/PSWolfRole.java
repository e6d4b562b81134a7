/*
 * Builds a request that carries the game id and role as JSON numbers, together with the sign read
 * from the application when the packet was constructed.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWolfRole extends PacketSend {
    private int game_id;
    private int role;

    public PSWolfRole(int game_id, int role) {
        this.game_id = game_id;
        this.role = role;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "");
        json.put("sign", sign);
        json.put("game_id", game_id);
        json.put("role", role);
        return json;
    }
}
