package com.quanenix.play.controller.zego;

import java.io.Serializable;

/**
 * One claw-machine room of the room list (app/wawaji list): its live-room id, the doll on offer,
 * the price per play in coins, the two camera streams and the chat socket of the room.
 */
public class Room implements Serializable {
    public String room_id;
    public String name;
    public String img;
    public int coin;
    /** 1 while somebody plays. */
    public int isBusy;
    public String wawa_id;
    public String wawaji_id;
    public String wawa_name;
    public String video1;
    public String video2;
    public Sok sok;

    public static class Sok implements Serializable {
        public String h;
        public int p;
        public int hb_time;
        public int hb_slow;
        public String sok_uhex;
        public String sok_method;
    }
}
