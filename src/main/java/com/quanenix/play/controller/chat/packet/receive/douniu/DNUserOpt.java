/*
 * Holds a last bet, an array of bet values, can_compare and is_see integer flags, a bet_key string
 * and a time; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.douniu;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DNUserOpt extends BaseDataRecModel{

    public int last_bet;
    public int[] bet_arr;

    public int can_compare;
    public String bet_key;
    public int time;
    public int is_see;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
