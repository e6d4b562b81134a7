/*
 * Serializable bean of credit data: fen and star are ints, and rate and expire are strings. Each
 * is read and written through a getter and setter.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class Credit implements Serializable {
    private int fen;
    private int star;
    /**
     * rate and expire are strings, so any numeric or time parsing is left to callers.
     */
    private String rate;
    private String expire;

    public int getFen() {
        return fen;
    }

    public void setFen(int fen) {
        this.fen = fen;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
