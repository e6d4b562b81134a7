/*
 * Holds a user id and an integer time as public fields; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.douniu;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DNThink extends BaseDataRecModel {

    public int time;
    public int uid;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

}
