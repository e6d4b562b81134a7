/*
 * Holds exactly three separate ints, card1 to card3, rather than an array; getKey returns null and
 * getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DZRoundOneCards extends BaseDataRecModel {

    public int card1;
    public int card2;
    public int card3;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
