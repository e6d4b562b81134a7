/*
 * Holds two int counters, luckyNum and luckyValue, set and read directly with no range check; both
 * are 0 until set.
 */
package com.sylera.ishow.main.live.bean;

public class LuckyMoneyBean {
    private int luckyNum;
    private int luckyValue;

    public int getLuckyNum() {
        return luckyNum;
    }

    public void setLuckyNum(int luckyNum) {
        this.luckyNum = luckyNum;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }
}
