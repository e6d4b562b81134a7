/*
 * Holds two H5GameInfo lists, list and recent, through plain accessors. Both are null until set,
 * and each setter keeps the caller's list reference.
 */
package com.quanenix.play.model;

import java.util.List;

public class H5GameInfoAll {
    private List<H5GameInfo> list;
    private List<H5GameInfo> recent;

    public List<H5GameInfo> getRecent() {
        return recent;
    }

    public void setRecent(List<H5GameInfo> recent) {
        this.recent = recent;
    }

    public List<H5GameInfo> getList() {
        return list;
    }

    public void setList(List<H5GameInfo> list) {
        this.list = list;
    }
}
