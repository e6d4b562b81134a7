/*
 * Asks the server to refresh the player's tool counts, sending only method mission_tool_refresh
 * and the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___ 白客答题 刷新自己的道具数 <br>
 *     mission_tool_refresh 主动刷新道具数目<br>
 */
public class PSAqRefreshTool extends PacketSend {

    public PSAqRefreshTool(){
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mission_tool_refresh");
        jsonObject.put("sign", sign);
        return jsonObject;
    }

}
