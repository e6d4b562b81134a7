/*
 * Offers a draw in animal chess; the packet holds just method dsq_peace_request and the inherited
 * sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 斗兽棋请求和棋<br>
 *     method dsq_peace_request 发送请求和平<br>
 *     sign<br>
 */
public class PSDSRequestPeace extends PacketSend {

    public PSDSRequestPeace(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_peace_request");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
