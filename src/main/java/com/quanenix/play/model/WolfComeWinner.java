/*
 * Read-only, Serializable record of one winner: uid, nickname and the int add, each exposed
 * through a getter.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class WolfComeWinner implements Serializable {

    private int uid;
    private String nickname;
    private int add;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAdd() {
        return add;
    }
}
