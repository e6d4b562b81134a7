/*
 * User-join event handled as TYPE_DATA: the packet's data object is mapped onto this class and
 * posted, with the joining user held in uinfo as a ChatUser.
 */
package com.quanenix.play.controller.chat.packet.receive.chatgroup;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.model.ChatUser;

public class CRUserJoin extends BaseDataRecModel {

    public ChatUser uinfo;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
