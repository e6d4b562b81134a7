/*
 * Read-only profile of a chat participant: uid, nickname, head and head background, area, and int
 * codes for sex, level, role and talk style. The codes are kept raw; this class maps none of them
 * to names or enums.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class ChatUser implements Serializable {

    /**
     * uid is an int here, while PairUserModel keeps its uid as a String.
     */
    private int uid;
    private String nickname;
    private String head;
    private String head_bg;
    private int sex;
    private int level;
    private int role;
    private String area;
    private int talk_style;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getHead_bg() {
        return head_bg;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public int getRole() {
        return role;
    }

    public String getArea() {
        return area;
    }

    public int getTalk_style() {
        return talk_style;
    }
}
