/*
 * Sends a scrolling bullet-comment message: the sign, the msg text and method talk_danmu; msg is
 * public, so it can be changed before json() runs.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹幕消息 <br>
 *     method talk_danmu <br>
 *     sign <br>
 *     msg <br>
 */
public class PSDanmu extends PacketSend {

    public String msg;

    public PSDanmu(String s){
        msg = s;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sign", sign);
        jsonObject.put("msg", msg);
        jsonObject.put("method","talk_danmu");
        return jsonObject;
    }

}
