/*
 * Read-only entry of a candy ranking: the user's id, nickname and head, their position idx and
 * their score.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class CandyRankDetail implements Serializable {

    private int id;
    /**
     * idx is taken as given; nothing here sorts entries or derives idx from score.
     */
    private int idx;
    private String nickname;
    private String head;
    private int score;

    public int getId() {
        return id;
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

    public int getScore() {
        return score;
    }
}
