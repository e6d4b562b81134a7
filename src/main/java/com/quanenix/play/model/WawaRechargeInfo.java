/*
 * Read-only, Serializable holder of nine values: uniqid, price, cash and img as strings; jewel and
 * num as ints; and appid, order_id and sign as strings. price and cash are strings, so comparing
 * or summing them needs parsing first. No field has a setter.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class WawaRechargeInfo implements Serializable {

    private String uniqid;
    private String price;
    private String cash;
    private int jewel;
    private int num;
    private String img;
    private String appid;
    private String order_id;
    private String sign;

    public String getUniqid() {
        return uniqid;
    }

    public String getPrice() {
        return price;
    }

    public String getCash() {
        return cash;
    }

    public int getJewel() {
        return jewel;
    }

    public int getNum() {
        return num;
    }

    public String getImg() {
        return img;
    }

    public String getAppid() {
        return appid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSign() {
        return sign;
    }
}
