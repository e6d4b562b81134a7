package com.quanenix.play.controller.zego;

import java.util.List;

/**
 * Game info of a claw machine (CMD_GAME_INFO_UPDATE / CMD_RESPONSE_GAME_INFO data): the player on
 * the machine, the queue and the number of people in the room. A player's name carries a User as
 * JSON, the same form as the live-room user name.
 */
public class ZegoUserInfo {
    public Player player;
    public List<Player> queue;
    public int total;

    public static class Player {
        public String id;
        public String name;
    }

    public static class User {
        public String name;
        public String head;
    }
}
