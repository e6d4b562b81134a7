/*
 * Builds a gift request for a user, with the method name, count, recipient and game code. The two
 * factory methods fix the method name for the two common gift kinds.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 用户发送道具
 */
public class PSSendGift extends PacketSend {
    private int num;
    private int to_uid;
    private String gamecode;

    public PSSendGift(String method,int num, int to_uid,String gamecode) {
        this.method = method;
        this.num = num;
        this.to_uid = to_uid;
        this.gamecode = gamecode;
    }
    /**
     * Shortcut that creates the packet with method "gift_send_candy". For example, suggarGift(3,
     * 42, code) sends num 3 to to_uid 42.
     */
    public static PSSendGift suggarGift(int num,int toUid,String gamecode) {
        return new PSSendGift("gift_send_candy",num,toUid,gamecode);
    }
    /**
     * Shortcut that creates the packet with method "gift_send_egg" and the same other fields.
     */
    public static PSSendGift eggGift(int num,int toUid,String gamecode) {
        return new PSSendGift("gift_send_egg",num,toUid,gamecode);
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", method);
        json.put("sign", sign);
        json.put("to_uid", to_uid);
        json.put("num", num);
        // The field is called gamecode here but is sent under the JSON name "game_code".
        json.put("game_code", gamecode);
        return json;
    }
}
