/*
 * Builds a mission_use_tool request that names a tool, the id of the target user and optional
 * extra params, alongside the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___ 使用道具<br>
 *     mission_use_tool 答题pk,c端使用道具<br>
 */
public class PSAnswerTool extends PacketSend {

    private String tool;
    private int toUid;
    private String params;

    public PSAnswerTool(String tool,int toUid,String param){
        this.tool = tool;
        this.toUid = toUid;
        this.params = param;
    }

    /**
     * Leaves params null; org.json's put with a null value removes the key, so this form sends no
     * params field.
     */
    public PSAnswerTool(String tool,int toUid){
        this.tool = tool;
        this.toUid = toUid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","mission_use_tool");
        jsonObject.put("sign", sign);
        jsonObject.put("tool", tool);
        jsonObject.put("to_uid", toUid);
        jsonObject.put("params",params);
        return jsonObject;
    }

}
