/*
 * Holds count, isLimit and num as strings and a list of GiftBean entries, all readable through
 * getters only. The list is returned as stored, not copied.
 */
package com.sylera.ishow.main.live.bean;

import java.util.List;

public class SunFlowerResultBean {

    private String count;
    private String isLimit;
    private String num;
    private List<GiftBean> gift;

    public String getCount() {
        return count;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public String getNum() {
        return num;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public static class GiftBean {
    }
}
