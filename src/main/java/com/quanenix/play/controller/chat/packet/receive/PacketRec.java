/*
 * Envelope of an incoming room packet: parse() reads type, show and data from JSON text, and
 * dealPacketWithShow() turns the show text into a ChatInfo posted as "msg_public". tips is not
 * filled by parse().
 */
package com.quanenix.play.controller.chat.packet.receive;

import android.text.TextUtils;

import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.EventBusHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketRec {
    public String type;

    public String show;
    public JSONObject data;
    public String tips;

    /**
     * Text that is not a JSON object returns null; absent type or show become empty strings, and
     * absent or non-object data becomes null, which the model handlers treat as nothing to do.
     */
    public static PacketRec parse(String jsonString) {
        JSONObject jo;
        try {
            jo = new JSONObject(jsonString);
            PacketRec rec = new PacketRec();
            rec.type = jo.optString("type");
            rec.show = jo.optString("show");
            rec.data = jo.optJSONObject("data");
            return rec;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void dealPacketWithShow() {

        if (TextUtils.isEmpty(show)) {
            return;
        }
        // show should parse into a ChatInfo; otherwise nothing is posted. type is copied over so "msg_public" listeners know
        // which packet it came from.
        ChatInfo chatInfo = JsonUtils.parseObject(show, ChatInfo.class);
        if (chatInfo == null) {
            return;
        }
        chatInfo.type = type;
        EventBusHelper.post("msg_public", chatInfo);
    }

}
