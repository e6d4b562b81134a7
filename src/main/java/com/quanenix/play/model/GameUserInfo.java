/*
 * Read-only profile of a game user: id, nickname, head, sex, level, a credit text, a friend status
 * code and a game_record with play counts and progress.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class GameUserInfo implements Serializable {

    private int id;
    private String nickname;
    private String head;
    private int sex;
    /**
     * The outer lv and game_record.lv are separate fields; nothing here keeps them equal.
     */
    private int lv;
    private String credit;
    private int friendstatus;
    private GameRecord game_record;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getSex() {
        return sex;
    }

    public int getLv() {
        return lv;
    }

    public String getCredit() {
        return credit;
    }

    public int getFriendstatus() {
        return friendstatus;
    }

    public GameRecord getGame_record() {
        return game_record;
    }

    /**
     * Its fields are public, unlike the outer class's. It must stay Serializable, or Java
     * serialization of a GameUserInfo with a non-null game_record throws NotSerializableException.
     */
    public static class GameRecord implements Serializable {
        public int play;
        public String win;
        public int lv;
        public int exp;
        public int next;
    }
}
