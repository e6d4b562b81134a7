/*
 * Declares no fields and identifies its message only by type 1 and the key name "hb_id".
 */
package com.quanenix.play.controller.chat.packet.receive.single;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class HeartAck extends BaseDataRecModel {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getKey() {
        return "hb_id";
    }
}
