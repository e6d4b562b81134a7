/*
 * Holds a user id and a face_id integer as public fields; getKey returns null and getType returns
 * 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQEmoji extends BaseDataRecModel {

    public int uid;
    public int face_id;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
