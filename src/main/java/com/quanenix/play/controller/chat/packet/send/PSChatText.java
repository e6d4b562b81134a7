/*
 * Builds a plain text chat message to the user in tid, with the chat sign from the application
 * instance and a data object of type text.
 */
package com.quanenix.play.controller.chat.packet.send;

import com.quanenix.play.app.QuaneNixApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 消息{
 * cmd:send,
 * sign:channelId
 * tid:
 * uniqid:
 * data:{
 *      type:text,
 *      text:...
 * }
 * }
 */
public class PSChatText extends PSChatSend {

    private String mText;
    private String mTid;

    public PSChatText(String text, String tid){
        mText = text;
        mTid = tid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd","send");
        jsonObject.put("sign",QuaneNixApplication.getInstance().getChatSign());
        jsonObject.put("tid",mTid);
        // The tid is appended to the millisecond time as text, so millis 1000 and tid "7" yield
        // uniqid "10007".
        jsonObject.put("uniqid",System.currentTimeMillis()+mTid);
        JSONObject textdata = new JSONObject();
        textdata.put("type","text");
        textdata.put("text",mText);
        jsonObject.put("data",textdata);
        return jsonObject;
    }

}
