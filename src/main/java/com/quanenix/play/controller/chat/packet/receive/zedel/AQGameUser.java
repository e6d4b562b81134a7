/*
 * Extends the shared game user with health, level, answer tallies and two flags marking the player
 * themself and the room creator; it has fields only and no methods.
 */
package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

/**
 * 用户列表结构
 */
public class AQGameUser extends GameUser {

    public int hp;//    血量
    public int hp_max;  // 可以承受的最大血量
    public int level;// 				用户当前点位
    public int level_max;//用户最高点位

    public int answer_all;
    public int answer_right;

    public int is_player;//# 	    是否是本人
    public int is_create;//# 	    是否是创建者
}
