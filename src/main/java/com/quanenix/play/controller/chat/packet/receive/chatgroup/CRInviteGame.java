/*
 * Game invitation model parsed as TYPE_DATA from the whole data object, carrying the inviting
 * user, is_alert and the game's room id, code and name; getKey is not used on this path.
 */
package com.quanenix.play.controller.chat.packet.receive.chatgroup;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.model.ChatUser;

public class CRInviteGame extends BaseDataRecModel {

    public ChatUser from;
    public int is_alert;
    public int game_room_id;
    public String game_code;
    public String game_name;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
