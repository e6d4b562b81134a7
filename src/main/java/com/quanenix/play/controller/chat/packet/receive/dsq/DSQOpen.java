/*
 * Holds a user id, a piece code, a position and a player value as public fields; getKey returns
 * null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQOpen extends BaseDataRecModel {

    public int uid;
    public int code;
    public int pos;
    public int player;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
