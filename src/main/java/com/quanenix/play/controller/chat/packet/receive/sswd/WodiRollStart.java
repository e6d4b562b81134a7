/*
 * Carries a received message with a roll time, a game id and a roll key, plus the GameUser list
 * arr_user; getType reports 0 and getKey null.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

import java.util.List;

public class WodiRollStart extends BaseDataRecModel {

    public int roll_time;
    public int game_id;
    public String roll_key;
    public List<GameUser> arr_user;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
