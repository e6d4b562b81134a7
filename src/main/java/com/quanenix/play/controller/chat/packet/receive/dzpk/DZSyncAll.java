/*
 * Holds blinds, my_cards with its card_name, the pot_arr and com_cards arrays, uid_d and the list
 * of DZGameUser players; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class DZSyncAll extends BaseDataRecModel {

    public int blinds;
    public int[] my_cards;
    public String card_name;
    public int[] pot_arr;
    public int[] com_cards;
    public int uid_d;

    public List<DZGameUser> players;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
