/*
 * Holds sender and receiver user ids and an invite_key string; getKey returns null and getType
 * returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQInvite extends BaseDataRecModel {

    public int send_uid;
    public int rec_uid;
    public String invite_key;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
