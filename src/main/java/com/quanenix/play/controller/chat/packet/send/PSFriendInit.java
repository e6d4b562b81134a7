/*
 * Builds the chat "init" command. The uhex value is nested inside a "data" object, and no sign is
 * attached.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 初始发送的包
 */
public class PSFriendInit extends PSChatSend {
    /**
     * The field is public, so a caller can replace uhex after construction and before json() runs.
     */
    public String uhex;

    public PSFriendInit(String uhex) {
        this.uhex = uhex;
    }


    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cmd", "init");
        JSONObject data = new JSONObject();
        data.put("uhex", uhex);
        json.put("data",data);
        return json;
    }
}
