/*
 * Builds an "idiom_giveup" request that carries the round's answer key and the inherited sign,
 * with no word.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSIdiomGiveup extends PacketSend {
    private String answer_key;

    public PSIdiomGiveup(String answer_key) {
        this.answer_key = answer_key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "idiom_giveup");
        json.put("sign", sign);
        json.put("answer_key", answer_key);
        return json;
    }
}
