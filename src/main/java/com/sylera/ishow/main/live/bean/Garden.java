/*
 * Holds eleven int counters, each read and written through its own getter and setter with no
 * checks. Zero and negative values are stored unchanged, and a field that was never set reads as
 * 0.
 */
package com.sylera.ishow.main.live.bean;

public class Garden {

    /**
     * sunNum and liveTimeNum stand apart from the two three-field groups below; sunCardNum, count
     * and userStore also stand alone.
     */
    private int sunNum;
    private int liveTimeNum;
    /**
     * The first group is a sun, card and time count, and the second group below repeats the same
     * three fields.
     */
    private int firstSunNum;
    private int firstCardNum;
    private int firstTimeNum;
    /**
     * The second group has the same shape as the first, and the setters do not keep the two groups
     * consistent with each other.
     */
    private int secondSunNum;
    private int secondCardNum;
    private int secondTimeNum;
    private int sunCardNum;
    private int count;
    /**
     * userStore's getter and setter come first in the class, but the field behaves like every
     * other counter.
     */
    private int userStore;

    public int getUserStore() {
        return userStore;
    }

    public void setUserStore(int userStore) {
        this.userStore = userStore;
    }

    public int getSunNum() {
        return sunNum;
    }

    public void setSunNum(int sunNum) {
        this.sunNum = sunNum;
    }

    public int getSunCardNum() {
        return sunCardNum;
    }

    public void setSunCardNum(int sunCardNum) {
        this.sunCardNum = sunCardNum;
    }

    public int getLiveTimeNum() {
        return liveTimeNum;
    }

    public void setLiveTimeNum(int liveTimeNum) {
        this.liveTimeNum = liveTimeNum;
    }


    public int getFirstSunNum() {
        return firstSunNum;
    }

    public void setFirstSunNum(int firstSunNum) {
        this.firstSunNum = firstSunNum;
    }

    public int getFirstCardNum() {
        return firstCardNum;
    }

    public void setFirstCardNum(int firstCardNum) {
        this.firstCardNum = firstCardNum;
    }

    public int getFirstTimeNum() {
        return firstTimeNum;
    }

    public void setFirstTimeNum(int firstTimeNum) {
        this.firstTimeNum = firstTimeNum;
    }

    public int getSecondSunNum() {
        return secondSunNum;
    }

    public void setSecondSunNum(int secondSunNum) {
        this.secondSunNum = secondSunNum;
    }

    public int getSecondCardNum() {
        return secondCardNum;
    }

    public void setSecondCardNum(int secondCardNum) {
        this.secondCardNum = secondCardNum;
    }

    public int getSecondTimeNum() {
        return secondTimeNum;
    }

    public void setSecondTimeNum(int secondTimeNum) {
        this.secondTimeNum = secondTimeNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
