/*
 * IdiomUser variant handled as TYPE_LIST: the array under award_list in the packet data is parsed
 * into IdioUserEnd objects and posted as a single list.
 */
package com.quanenix.play.controller.chat.packet.receive.cyjl;

public class IdioUserEnd extends IdiomUser {

    @Override
    public String getKey() {
        return "award_list";
    }

    @Override
    public int getType() {
        return TYPE_LIST;
    }
}
