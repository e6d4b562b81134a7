/*
 * Moves a piece in animal chess: method dsq_move with the sign, the source key and the destination
 * to, both integers sent as given.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 斗兽棋移动位置<br>
 *     method dsq_move<br>
 *     sign<br>
 *     key 所移动的key<br>
 *     to 移动到 key<br>
 */
public class PSDSMoveCard extends PacketSend {

    private int key;
    private int to;

    /**
     * key is where the piece sits and to is the target, so the two arguments must be passed in
     * this order.
     */
    public PSDSMoveCard(int key, int to){
        this.key = key;
        this.to = to;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_move");
        jsonObject.put("sign", sign);
        jsonObject.put("key", key);
        jsonObject.put("to", to);
        return jsonObject;
    }

}
