/*
 * Builds a "wodi_desc" request that submits the info text for the given game id under its
 * desc_key, signed with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSWodiDesc extends PacketSend {
    private String desc_key;
    private int game_id;
    private String info;

    public PSWodiDesc(String desc_key,int game_id,String info) {
        this.desc_key = desc_key;
        this.game_id = game_id;
        this.info = info;

    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "wodi_desc");
        json.put("sign", sign);
        // The key, id and text are sent unchanged in this order. Key order in the JSON object does
        // not change the message's meaning.
        json.put("desc_key", desc_key);
        json.put("game_id", game_id);
        json.put("info", info);
        return json;
    }
}
