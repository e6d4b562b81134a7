/*
 * Holds an integer status and a user id as public fields; getKey returns null and getType returns
 * 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQMic extends BaseDataRecModel {

    public int status;
    public int uid;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
