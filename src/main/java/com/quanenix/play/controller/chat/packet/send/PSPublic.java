/*
 * Builds a "talk_all" message request carrying the msg text and the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSPublic extends PacketSend {
    /**
     * The field is public, so the text can be replaced at any point before json() runs.
     */
    public String msg;

    public PSPublic(String msg) {
        this.msg = msg;
    }


    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sign", sign);
        json.put("msg", msg);
        json.put("method", "talk_all");
        return json;
    }
}
