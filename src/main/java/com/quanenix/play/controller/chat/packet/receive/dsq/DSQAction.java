/*
 * Holds two integers, next and time, as public fields; getKey returns null and getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQAction extends BaseDataRecModel {

    public int next;
    public int time;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
