/*
 * Builds a request with a caller-supplied method name that carries only the round's answer key and
 * the inherited sign. Unlike the manual answer packet, it has no word field.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 接龙游戏回合系统自动发送
 */
public class PSIdiomAutoAnswer extends PacketSend {
    private String answer_key;

    public PSIdiomAutoAnswer(String method, String answer_key) {
        this.answer_key = answer_key;
        this.method = method;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("sign", sign);
        json.put("answer_key", answer_key);
        return json;
    }
}
