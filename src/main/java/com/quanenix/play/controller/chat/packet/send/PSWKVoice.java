/*
 * Builds an "lrs_mic_status" request that reports a mic status for the given game id, signed with
 * the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSWKVoice extends PacketSend {
    private int game_id;
    private int status;

    public PSWKVoice(int game_id,int status) {
        this.game_id = game_id;
        this.status = status;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "lrs_mic_status");
        json.put("sign", sign);
        json.put("game_id", game_id);
        // The status int is sent as given. This class does not check or interpret its values.
        json.put("status", status);
        return json;
    }
}
