/*
 * Builds the guess_init request with a single string value and no sign field. PacketSend does the
 * compression and framing when getPacket is called.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWolfComeInit extends PacketSend {
    private String sok_uhex;

    public PSWolfComeInit(String sok_uhex) {
        this.sok_uhex = sok_uhex;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "guess_init");
        json.put("",sok_uhex);
        return json;
    }
}
