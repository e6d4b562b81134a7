/*
 * Holds rank_type and rank_name strings with int idx and gold, each behind a getter and setter
 * that pass the value through unchanged. Unset ints read 0 and unset strings read null.
 */
package com.quanenix.play.model;

public class RankTip {

    private String rank_type;
    private int idx;
    private int gold;
    private String rank_name;

    public String getRank_type() {
        return rank_type;
    }

    public void setRank_type(String rank_type) {
        this.rank_type = rank_type;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }
}
