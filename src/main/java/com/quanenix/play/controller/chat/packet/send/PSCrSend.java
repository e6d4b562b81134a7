package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 通信类型___发送消息<br>
 * method chatroom_talk<br>
 * sign token<br>
 * to uid <br>
 * msg json格式字符串 实际聊天内容 同个人聊天<br>
 */
public class PSCrSend extends PacketSend {

    private String mMsg;
    private int mTo;

    /**
     * @param msg  {"cmd":"image","data":"xxxxx.jpg","user_level":4}
     */
    public PSCrSend(String msg,int to){
        mMsg = msg;
        mTo = to;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","chatroom_talk");
        jsonObject.put("sign", sign);
        jsonObject.put("to", mTo);
        // msg is a JSON string stored as a string value, so it is escaped rather than nested as an
        // object.
        jsonObject.put("msg", mMsg);
        return jsonObject;
    }

}
