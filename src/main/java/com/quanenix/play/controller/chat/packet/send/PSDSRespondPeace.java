/*
 * Answers an animal chess draw offer with method dsq_peace_respond, the sign and the agree flag;
 * json() sends whatever int the constructor got, with no check.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket 斗兽棋回复和棋请求<br>
 *     method dsq_peace_respond 回复申请<br>
 *     sign<br>
 *     agree 是否同意 0或1<br>
 */
public class PSDSRespondPeace extends PacketSend {

    private int agree;

    public PSDSRespondPeace(int agree){
        this.agree = agree;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method","dsq_peace_respond");
        jsonObject.put("sign", sign);
        jsonObject.put("agree", agree);
        return jsonObject;
    }

}
