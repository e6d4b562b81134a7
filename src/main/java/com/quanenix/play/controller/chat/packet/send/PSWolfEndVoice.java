/*
 * Builds the lrs_end_talk request, which sends the talk key with the sign captured at
 * construction. The JSON is rebuilt each time getPacket runs.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWolfEndVoice extends PacketSend {
    private String talk_key;

    public PSWolfEndVoice(String talk_key) {
        this.talk_key = talk_key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_end_talk");
        json.put("sign", sign);
        json.put("talk_key", talk_key);
        return json;
    }
}
