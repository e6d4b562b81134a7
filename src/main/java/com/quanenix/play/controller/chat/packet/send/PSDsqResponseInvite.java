/*
 * Builds a "dsq_invite_respond" request that answers an invite identified by its invite key. The
 * agree flag is sent as the plain int passed in.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 实体类
 */
public class PSDsqResponseInvite extends PacketSend {
    private int mIsAgree;
    private String mInviteKey;

    public PSDsqResponseInvite(int isAgree, String inviteKey) {
        mIsAgree = isAgree;
        mInviteKey = inviteKey;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "dsq_invite_respond");
        json.put("sign", sign);
        // Sent as the raw int. The class does not check it or map it to a boolean, so any value
        // the caller passes reaches the server.
        json.put("agree", mIsAgree);
        json.put("invite_key", mInviteKey);
        return json;
    }
}
