/*
 * Builds a gift request whose method name comes from the caller rather than being fixed. The
 * request also carries the gift count, recipient uid, game id and game code.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 用户发送道具
 */
public class PSDrawSendGift extends PacketSend {
    private int num;
    private int to_uid;
    private int game_id;

    private String game_code;

    public PSDrawSendGift(String method,int num, int to_uid, int game_id,String game_code) {
        // The method argument goes into the inherited method field, and json() sends it unchanged
        // as "method". The caller's string therefore decides which server action the packet names.
        this.method = method;
        this.num = num;
        this.to_uid = to_uid;
        this.game_id = game_id;
        this.game_code = game_code;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("sign", sign);
        json.put("num", num);
        json.put("to_uid", to_uid);
        json.put("game_id", game_id);
        json.put("game_code", game_code);
        return json;
    }
}
