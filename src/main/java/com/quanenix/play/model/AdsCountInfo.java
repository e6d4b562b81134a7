/*
 * Holds a single int, is_show, with a getter and a setter.
 */
package com.quanenix.play.model;

public class AdsCountInfo {

    private int is_show;

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
