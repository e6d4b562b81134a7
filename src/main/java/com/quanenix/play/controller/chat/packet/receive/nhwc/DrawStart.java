/*
 * Carries a received message with a game id, the drawer's uid, head and nickname, an answer and
 * its length, two tips with their show times, and a write time; type 0, null key.
 */
package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DrawStart extends BaseDataRecModel {

    public int game_id;
    public int draw_uid;
    public int answer_len;
    public String answer;
    public String tip1;
    public int write_time;
    public int tip1_show_time;
    public String tip2;
    public int tip2_show_time;
    public String draw_head;
    public String draw_nickname;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
