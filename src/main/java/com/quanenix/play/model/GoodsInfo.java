/*
 * Data of one shop item: a uniqid, name, two images, a gold price as text, counts num and
 * show_num, an int type, a category and an expiry text.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class GoodsInfo implements Serializable {

    private String uniqid;
    private String name;
    private String img;
    private String img_s;
    /**
     * gold is a string; nothing here parses it or relates num to show_num.
     */
    private String gold;
    private int num;
    private int show_num;
    private int type;
    private String category;
    private String exp_day;

    public String getUniqid() {
        return uniqid;
    }

    /**
     * uniqid and img_s are the only fields with setters; every other field keeps the value it was
     * filled with.
     */
    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImg_s() {
        return img_s;
    }

    public void setImg_s(String img_s) {
        this.img_s = img_s;
    }

    public String getGold() {
        return gold;
    }

    public int getNum() {
        return num;
    }

    public int getShow_num() {
        return show_num;
    }

    public int getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getExp_day() {
        return exp_day;
    }
}
