/*
 * Carries a received message with a key string, several int timers and levels, a draw_bg string,
 * game id, choose_gold and a list of Word entries; getType gives 0, getKey null.
 */
package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class DrawChooseWord extends BaseDataRecModel {

    public String key;
    public int time;
    public int choose_time;
    public int draw_lv;
    public String draw_bg;
    public int game_id;
    public int choose_gold;
    public int delay_lv;
    /**
     * Each Word entry pairs an int id with its word string.
     */
    public List<Word> arr_vo_word;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }

    public static class Word {
        public int id;
        public String word;
    }
}
