/*
 * Builds an "hb" heartbeat request that carries the inherited sign and a caller-chosen hb_id.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 保活
 */
public class PSHeart extends PacketSend {
    private String hb_id;
    public PSHeart(String hb_id) {
        this.hb_id = hb_id;
    }
    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "hb");
        json.put("sign", sign);
        json.put("hb_id", hb_id);
        return json;
    }

    /**
     * Returns the same id that json() sends, so the caller can tell which heartbeat this packet
     * was.
     */
    public String getHb_id() {
        return hb_id;
    }
}
