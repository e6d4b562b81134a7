/*
 * Declares no fields and identifies its message by type 4, not 1, and key name "sok_uhex".
 */
package com.quanenix.play.controller.chat.packet.receive.single;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class SingleSokUhex extends BaseDataRecModel {
    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getKey() {
        return "sok_uhex";
    }
}
