/*
 * Holds store data: a list of GoodsInfo entries and two integer counters, each behind a plain
 * getter and setter.
 */
package com.quanenix.play.model;

import java.util.List;

public class StoreInfo {

    /**
     * Null until setEx_list runs; the getter hands back the stored list itself, not a copy.
     */
    private List<GoodsInfo> ex_list;
    private int user_gold;
    private int ex_code_num;

    public List<GoodsInfo> getEx_list() {
        return ex_list;
    }

    public void setEx_list(List<GoodsInfo> ex_list) {
        this.ex_list = ex_list;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public int getEx_code_num() {
        return ex_code_num;
    }

    public void setEx_code_num(int ex_code_num) {
        this.ex_code_num = ex_code_num;
    }
}
