/*
 * Builds a vote request from the vote key and sign. The constructor's vote_id is sent under the
 * vote_uid key.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWolfVote extends PacketSend {
    private int vote_id;
    private String vote_key;

    public PSWolfVote(int vote_id, String vote_key) {
        this.vote_id = vote_id;
        this.vote_key = vote_key;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "");
        json.put("sign", sign);
        json.put("vote_key", vote_key);
        json.put("vote_uid", vote_id);
        return json;
    }
}
