package com.quanenix.play.model;

import java.io.Serializable;

/**
 * Minimal user reference holding a string uid, a nickname and a head, readable only through
 * getters.
 */
public class PairUserModel implements Serializable {

    private String uid;
    private String nickname;
    private String head;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }
}
