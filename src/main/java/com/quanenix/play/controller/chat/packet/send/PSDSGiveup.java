/*
 * Concedes the current animal chess game by sending method dsq_giveup with the inherited sign and
 * no other fields.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 斗兽棋认输<br>
 *     method dsq_giveup<br>
 *     sign<br>
 */
public class PSDSGiveup extends PacketSend {

    public PSDSGiveup(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_giveup");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
