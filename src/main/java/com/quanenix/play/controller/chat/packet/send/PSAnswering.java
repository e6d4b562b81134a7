/*
 * Sends the player's chosen answer string under method mission_answer together with the inherited
 * sign; the string is passed through as given.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___答题<br>
 *     method mission_answer <br>
 *     sign <br>
 *     answer:a <br>
 */
public class PSAnswering extends PacketSend {

    private String answer;

    public PSAnswering(String answer){
        this.answer = answer;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mission_answer");
        jsonObject.put("sign", sign);
        jsonObject.put("answer", answer);
        return jsonObject;
    }

}
