/*
 * Holds a card array, an integer and a string label for that hand, and an is_see flag as public
 * fields; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.douniu;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DNCardsResult extends BaseDataRecModel {

    public int[] card_arr;
    public int card_name_ui;
    public String card_name;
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
