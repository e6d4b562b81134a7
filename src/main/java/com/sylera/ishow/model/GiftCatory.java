/*
 * A gift category made of an integer tid, a name and a list of Gift items. tid and name have
 * setters; the list has only a getter, which returns it as stored.
 */
package com.sylera.ishow.model;

import java.util.List;

public class GiftCatory {

    private int tid;
    private String name;
    private List<Gift> list;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Gift> getList() {
        return list;
    }

}
