/*
 * Carries one user's id and changed health value; getType always returns 0 and getKey always
 * returns null, so neither adds logic beyond these constants.
 */
package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 白客答题：刷新变化后的血量系统推送消息<br>
 *          .uid              uid<br>
 *          .hp              变化后的血量
 */
public class AQLife extends BaseDataRecModel {

    public int uid;//# 	    uid 	<br>
    public int hp;//# 			变化后的血量

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
