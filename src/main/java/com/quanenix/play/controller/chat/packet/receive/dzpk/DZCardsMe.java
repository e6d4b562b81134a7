/*
 * Holds one int array, card_arr; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DZCardsMe extends BaseDataRecModel {


    public int[] card_arr;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
