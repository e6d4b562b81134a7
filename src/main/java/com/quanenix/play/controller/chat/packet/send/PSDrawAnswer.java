/*
 * Wraps a guessed answer string into a "draw_answer" request signed with the inherited sign.
 * json() builds a new object on each call, so repeated calls return separate objects.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDrawAnswer extends PacketSend {
    private String answer;

    public PSDrawAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "draw_answer");
        json.put("sign", sign);
        json.put("answer", answer);
        return json;
    }
}
