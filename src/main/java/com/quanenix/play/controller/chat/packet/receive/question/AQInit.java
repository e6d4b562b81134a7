/*
 * Carries a received setup message with current and maximum hp, the level number, name and
 * maximum, an NPC image and name, and the user's uid, head and nickname.
 */
package com.quanenix.play.controller.chat.packet.receive.question;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class AQInit extends BaseDataRecModel {

    public int hp;
    public int hp_max;
    public int level_max;
    public String level_name;
    public int level;
    public String npc_img;
    public String npc_name;
    public int uid;
    public String head;
    public String nickname;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
