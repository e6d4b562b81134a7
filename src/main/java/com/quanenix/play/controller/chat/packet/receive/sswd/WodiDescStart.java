/*
 * Carries a received message with a desc time, a game id and a desc key string; getType reports 0
 * and getKey null.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WodiDescStart extends BaseDataRecModel {

    public int desc_time;
    public int game_id;
    public String desc_key;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
