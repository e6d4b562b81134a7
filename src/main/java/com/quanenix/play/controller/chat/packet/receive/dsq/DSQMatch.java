/*
 * Wraps a single DSQGameUser in the player field; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQMatch extends BaseDataRecModel {

    public DSQGameUser player;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
