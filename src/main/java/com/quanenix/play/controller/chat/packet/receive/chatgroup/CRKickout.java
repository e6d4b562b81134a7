/*
 * Kick-out notice parsed as TYPE_DATA from the whole data object, where only msg is read; getKey
 * is not used on this path.
 */
package com.quanenix.play.controller.chat.packet.receive.chatgroup;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class CRKickout extends BaseDataRecModel {

    public String msg;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
