/*
 * Builds the wodi_vote request from the vote key, the game id and the uid being voted for, plus
 * the inherited sign. PacketSend.getPacket compresses and frames the JSON.
 */
package com.quanenix.play.controller.chat.packet.send;

import org.json.JSONException;
import org.json.JSONObject;

public class PSWodiVote extends PacketSend {
    private String vote_key;
    private int game_id;
    /**
     * Sent as a number under vote_uid, next to the string vote_key.
     */
    private int vote_uid;

    public PSWodiVote(String vote_key, int game_id, int vote_uid) {
        this.vote_key = vote_key;
        this.game_id = game_id;
        this.vote_uid = vote_uid;
    }

    @Override
    public JSONObject json() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "wodi_vote");
        json.put("sign", sign);
        json.put("vote_key", vote_key);
        json.put("game_id",game_id);
        json.put("vote_uid",vote_uid);
        return json;
    }
}
