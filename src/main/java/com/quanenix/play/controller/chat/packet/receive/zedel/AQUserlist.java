/*
 * Wraps the room's user list as AQGameUser entries under arr_user, the key name the field keeps;
 * getType returns 0 and getKey returns null.
 */
package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

/**
 * 答题pk：获取该房间用户列表 <br>
 *     arr_user 	用户列表<br>
 */
public class AQUserlist extends BaseDataRecModel {

    public List<AQGameUser> arr_user;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
