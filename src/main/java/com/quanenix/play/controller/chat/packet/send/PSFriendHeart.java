/*
 * Builds a chat heartbeat that uses the "cmd" key instead of "method" and carries the caller's
 * hb_id.
 */
package com.quanenix.play.controller.chat.packet.send;

import com.quanenix.play.app.QuaneNixApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 发送保活
 */
public class PSFriendHeart extends PSChatSend {
    private String hb_id;

    public PSFriendHeart(String hbId) {
        this.hb_id = hbId;
    }


    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cmd", "heartbeat");
        json.put("hb_id",hb_id);
        // The chat sign is read from the application singleton each time json() runs, not at
        // construction, so it reflects the current sign when the packet is built.
        json.put("sign", QuaneNixApplication.getInstance().getChatSign());
        return json;
    }
}
