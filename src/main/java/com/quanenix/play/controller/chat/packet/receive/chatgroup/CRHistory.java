/*
 * Chat room history model handled as TYPE_DATA: the packet's whole data object is parsed into a
 * CRHistory whose list holds CRTalk entries, then posted under the packet type.
 */
package com.quanenix.play.controller.chat.packet.receive.chatgroup;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class CRHistory extends BaseDataRecModel {

    public List<CRTalk> list;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
