/*
 * Carries a received message with a game id, a vote time, a vote key and an int array of user ids;
 * type 0, null key.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WodiVoteStart extends BaseDataRecModel {

    public int game_id;
    public int vote_time;
    public String vote_key;
    public int[] arr_uids;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
