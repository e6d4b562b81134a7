/*
 * Joins an animal chess match; json() sends only method dsq_join and the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 加入斗兽棋对局
 *     method dsq_join
 *     sign
 */
public class PSDSJoin extends PacketSend {

    public PSDSJoin(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_join");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
