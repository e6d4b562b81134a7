/*
 * Reveals a face-down piece in animal chess by sending method dsq_open, the sign and the integer
 * key of that piece.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 斗兽棋开牌<br>
 *     method dsq_open<br>
 *     sign<br>
 *     key 所开牌的key<br>
 */
public class PSDSOpenCard extends PacketSend {

    private int key;

    public PSDSOpenCard(int key){
        this.key = key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_open");
        jsonObject.put("sign", sign);
        jsonObject.put("key", key);
        return jsonObject;
    }

}
