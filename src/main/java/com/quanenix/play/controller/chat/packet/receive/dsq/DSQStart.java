/*
 * Holds a room id and the two DSQGameUser records player_a and player_b; getKey returns null and
 * getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQStart extends BaseDataRecModel {

    public int room_id;
    public DSQGameUser player_a;
    public DSQGameUser player_b;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
