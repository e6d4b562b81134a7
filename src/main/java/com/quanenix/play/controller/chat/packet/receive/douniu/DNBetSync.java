/*
 * Carries five int values (uid, user_bet, total_bet, gold, round) behind plain getters and
 * setters. Unlike the list-entry models in this package, getKey returns null and getType returns
 * 0.
 */
package com.quanenix.play.controller.chat.packet.receive.douniu;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DNBetSync extends BaseDataRecModel {
    private int uid;
    private int user_bet;
    private int total_bet;
    private int gold;
    private int round;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_bet() {
        return user_bet;
    }

    public void setUser_bet(int user_bet) {
        this.user_bet = user_bet;
    }

    public int getTotal_bet() {
        return total_bet;
    }

    public void setTotal_bet(int total_bet) {
        this.total_bet = total_bet;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Returns null, as the single-object models here do; only list-entry models such as
     * DNGameResult return a key string.
     */
    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

}
