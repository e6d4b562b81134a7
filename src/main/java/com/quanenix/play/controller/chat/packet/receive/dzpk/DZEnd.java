/*
 * Holds one player's result entry with uid, max_cards, gold won, card_name, win_pots and
 * user_cards; getKey gives "rs_list" and getType gives 2, matching DNGameResult.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DZEnd extends BaseDataRecModel {

    public int uid;
    public int[] max_cards;
    public int gold;//赢得金币
    public String card_name;
    public int[] win_pots;
    public int[] user_cards;

    @Override
    public String getKey() {
        return "rs_list";
    }

    @Override
    public int getType() {
        return 2;
    }
}
