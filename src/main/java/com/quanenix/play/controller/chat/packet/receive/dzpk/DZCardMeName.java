/*
 * Holds a single card_name string; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DZCardMeName extends BaseDataRecModel {

    public String card_name;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
