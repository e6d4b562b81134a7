/*
 * Carries a received message with a word string and an int word_show_time; type 0 and a null key.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WodiStart extends BaseDataRecModel {

    public String word;
    public int word_show_time;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
