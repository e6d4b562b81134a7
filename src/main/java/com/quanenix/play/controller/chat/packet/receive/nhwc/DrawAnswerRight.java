/*
 * Carries a received message with a user id, answer text, added and total score, and game and word
 * ids; getType gives 0, getKey null.
 */
package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DrawAnswerRight extends BaseDataRecModel {

    public int uid;
    public String answer;
    public int add_score;
    public int all_score;
    public int game_id;
    public int word_id;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
