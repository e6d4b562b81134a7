/*
 * Bean holding two ints, interval_ts and a coin amount, which are read and written through getters
 * and setters and default to 0.
 */
package com.quanenix.play.model;

public class GuessPrize {

    private int interval_ts;
    private int coin;

    public int getInterval_ts() {
        return interval_ts;
    }

    public void setInterval_ts(int interval_ts) {
        this.interval_ts = interval_ts;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
