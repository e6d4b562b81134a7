/*
 * Builds the lrs_wolf_kill request naming the target uid and the kill key, together with the sign
 * captured when the packet was constructed. The uid goes out as a JSON number and the key as a
 * string.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWolfKill extends PacketSend {
    private int kill_uid;
    private String kill_key;

    public PSWolfKill(int kill_uid, String kill_key) {
        this.kill_uid = kill_uid;
        this.kill_key = kill_key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_wolf_kill");
        json.put("sign", sign);
        json.put("kill_uid", kill_uid);
        json.put("kill_key", kill_key);
        return json;
    }
}
