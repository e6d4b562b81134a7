/*
 * Holds a bet_key string, need_bet, a more_arr array, can_pass and all_in integer flags and a
 * time; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DZOptStart extends BaseDataRecModel {

    public String bet_key;
    public int need_bet;
    public int[] more_arr;
    public int can_pass;
    public int time;
    public int all_in;


    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
