/*
 * Declares no fields and identifies its message only by type 1 and the key name "show_time".
 */
package com.quanenix.play.controller.chat.packet.receive.single;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class SingleShowTime extends BaseDataRecModel {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getKey() {
        return "show_time";
    }
}
