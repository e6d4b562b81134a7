/*
 * Extends GameUser with four integer fields and reports key "players" with type 2, the same name
 * as the players list fields in DZInit and DZSyncAll.
 */
package com.quanenix.play.controller.chat.packet.receive.dzpk;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

public class DZGameUser extends GameUser {
    public int round_total;
    public int is_play;
    public int is_d;
    public int is_dead;

    /**
     * Copies only uid, head, gold and nickname from the given GameUser, so round_total, is_play,
     * is_d and is_dead stay 0; a null user throws NullPointerException.
     */
    public static DZGameUser ex(GameUser user){
        DZGameUser gameUser = new DZGameUser();
        gameUser.uid = user.uid;
        gameUser.head = user.head;
        gameUser.gold = user.gold;
        gameUser.nickname = user.nickname;
        return gameUser;
    }

    @Override
    public String getKey() {
        return "players";
    }

    @Override
    public int getType() {
        return 2;
    }
}
