/*
 * Tags one row of the home list with a type string and an untyped payload; HomePresenter stores a
 * List<HomeAnchor> in line and reccomend rows, and null in tag and more rows.
 */
package com.sylera.ishow.main.home.bean;

/**
 * 数据项
 */
public class HomeListItem {

    public String type = ItemType.ITEMTYPE_LINE;
    public Object data;

    public HomeListItem(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static class ItemType {
        public static final String ITEMTYPE_LINE = "line";
        public static final String ITEMTYPE_TAG = "tag";
        public static final String ITEMTYPE_RECC = "reccomend";
        public static final String ITEMTYPE_MORE = "more";
    }
}
