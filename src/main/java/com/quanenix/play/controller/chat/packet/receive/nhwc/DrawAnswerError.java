/*
 * Carries a received message with an int user id and an answer string; getType gives 0 and getKey
 * gives null.
 */
package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DrawAnswerError extends BaseDataRecModel {

    public int uid;
    public String answer;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
