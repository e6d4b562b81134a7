/*
 * Builds a "dsq_invite" request that sends the tid given at construction under the JSON name
 * "invite_uid", together with the inherited sign.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDsqInvite extends PacketSend {
    private int mTid;

    public PSDsqInvite(int tid) {
        mTid = tid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "dsq_invite");
        json.put("sign", sign);
        json.put("invite_uid", mTid);
        return json;
    }
}
