/*
 * Holds three user ids, uid_d, uid_min and uid_max, and a list of DZGameUser players; getKey
 * returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class DZInit extends BaseDataRecModel {

    public int uid_d;
    public int uid_min;
    public int uid_max;
    public List<DZGameUser> players;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
