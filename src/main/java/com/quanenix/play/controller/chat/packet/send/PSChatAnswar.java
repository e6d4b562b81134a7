/*
 * Acknowledges a received chat push: json() builds cmd push_ack with the chat sign from the
 * application instance and a nested data object that holds the message id.
 */
package com.quanenix.play.controller.chat.packet.send;

import com.quanenix.play.app.QuaneNixApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 告知服务端 我已收到 消息<br>
 *     cmd:push_ack,<br>
 *     sign:channelId<br>
 *     data={msgid:...}<br>
 */
public class PSChatAnswar extends PSChatSend {

    private String mMsgid;

    public PSChatAnswar(String msgid){
        mMsgid = msgid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd","push_ack");
        // Uses the application's chat sign, not the inherited sign field that the room packets
        // send.
        jsonObject.put("sign",QuaneNixApplication.getInstance().getChatSign());
        JSONObject data = new JSONObject();
        data.put("msgid",mMsgid);
        jsonObject.put("data",data);
        return jsonObject;
    }

}
