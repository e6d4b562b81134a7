/*
 * Builds an init request whose method name the caller supplies and that carries uhex. No sign is
 * attached, unlike most request packets here.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 初始发送的包
 */
public class PSInit extends PacketSend {
    public String uhex;

    public PSInit(String uhex,String method) {
        this.uhex = uhex;
        this.method = method;
    }

    /**
     * Lets the caller swap uhex after construction. json() reads the field when it runs, so the
     * latest value is the one sent.
     */
    public void setUhex(String uhex) {
        this.uhex = uhex;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("uhex", uhex);
        return json;
    }
}
