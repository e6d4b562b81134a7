/*
 * Holds two integer ranges, num_min to num_max and dou_min to dou_max, with getters and setters.
 * The class checks nothing, so a minimum above its maximum or a negative value is kept as given;
 * each field is 0 until set.
 */
package com.sylera.ishow.main.live.bean;

public class LuckyMoneyConfig {

    private int num_min;
    private int num_max;
    private int dou_min;
    private int dou_max;

    public int getNum_min() {
        return num_min;
    }

    public void setNum_min(int num_min) {
        this.num_min = num_min;
    }

    public int getNum_max() {
        return num_max;
    }

    public void setNum_max(int num_max) {
        this.num_max = num_max;
    }

    public int getDou_min() {
        return dou_min;
    }

    public void setDou_min(int dou_min) {
        this.dou_min = dou_min;
    }

    public int getDou_max() {
        return dou_max;
    }

    public void setDou_max(int dou_max) {
        this.dou_max = dou_max;
    }

}
