/*
 * Carries a received message with an int result, gold and exp amounts, and head, nickname and uid
 * strings; uid is a String here, unlike the int uid in sibling models.
 */
package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DrawEnd extends BaseDataRecModel {
    public int result;
    public int gold;
    public int exp;
    public String head;
    public String nickname;
    public String uid;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
