/*
 * Carries a received message pairing an int user id with an info string; getType gives 0 and
 * getKey gives null.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WodiDesc extends BaseDataRecModel {

    public int uid;
    public String info;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
