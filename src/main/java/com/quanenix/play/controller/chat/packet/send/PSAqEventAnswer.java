/*
 * Replies to a full-screen event with the option that was tapped: method mission_event_answer, the
 * sign, and the answer string given to the constructor.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___白客答题点击事件按钮回复消息 <br>
 *     method mission_event_answer <br>
 *     sign <br>
 *     answer <br>
 */
public class PSAqEventAnswer extends PacketSend {

    private String answer;

    public PSAqEventAnswer(String answer){
        this.answer = answer;
    }

    /**
     * A null answer makes put drop the key, which leaves only method and sign.
     */
    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mission_event_answer");
        jsonObject.put("sign", sign);
        jsonObject.put("answer", answer);
        return jsonObject;
    }

}
