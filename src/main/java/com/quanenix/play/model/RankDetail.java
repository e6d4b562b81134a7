/*
 * Read-only entry of a ranking list: the user's uid, nickname, head and head background, sex,
 * their position idx and a value val.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class RankDetail implements Serializable {

    private int uid;
    private int idx;
    private String nickname;
    private String head;
    private String head_bg;
    private int sex;
    /**
     * val and idx are taken as given; this class neither sorts entries nor computes one from the
     * other.
     */
    private int val;

    public int getUid() {
        return uid;
    }

    public int getIdx() {
        return idx;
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

    public int getVal() {
        return val;
    }
}
