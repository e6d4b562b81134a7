/*
 * Builds the mission2_answer request, which sends a free-text answer string along with the sign
 * taken from the application at construction.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSZbAnswer extends PacketSend {
    private String answer;

    public PSZbAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "mission2_answer");
        json.put("sign", sign);
        json.put("answer", answer);
        return json;
    }
}
