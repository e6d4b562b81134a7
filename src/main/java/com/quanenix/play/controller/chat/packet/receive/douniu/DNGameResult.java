/*
 * Holds one player's entry with name, head, gold, uid, card array, card label and win flag; getKey
 * gives "rs_list" and getType gives 2, the same pairing DZEnd uses.
 */
package com.quanenix.play.controller.chat.packet.receive.douniu;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DNGameResult extends BaseDataRecModel {

    public String nickname;
    public String  head;
    public int gold;
    public int uid;
    public int card_name_ui;
    public int[] card_arr;
    public int is_win;
    public String card_name;

    @Override
    public String getKey() {
        return "rs_list";
    }

    @Override
    public int getType() {
        return 2;
    }

}
