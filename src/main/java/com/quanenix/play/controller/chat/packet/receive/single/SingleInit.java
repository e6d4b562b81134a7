/*
 * Declares no fields and identifies its message by type -1, not 1, and key name "sign".
 */
package com.quanenix.play.controller.chat.packet.receive.single;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class SingleInit extends BaseDataRecModel {
    @Override
    public int getType() {
        return -1;
    }

    @Override
    public String getKey() {
        return "sign";
    }
}
