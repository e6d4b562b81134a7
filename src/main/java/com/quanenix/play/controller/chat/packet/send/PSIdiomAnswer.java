/*
 * Builds an answer submission whose method name the caller supplies. It carries the round's answer
 * key and the submitted word, signed with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 接龙游戏回合答案提交
 */
public class PSIdiomAnswer extends PacketSend {
    private String answer_key;
    private String word;

    public PSIdiomAnswer(String method, String answer_key, String word) {
        this.answer_key = answer_key;
        this.word = word;
        // Stored in the inherited field, and json() sends it unchanged, so the caller picks the
        // server action.
        this.method = method;
    }


    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("sign", sign);
        json.put("answer_key", answer_key);
        json.put("word", word);
        return json;
    }
}
