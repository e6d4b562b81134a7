/*
 * Read-only item of an exchange list: its exchange id, name, image, money text, a count and a
 * stock.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class ExchangeGoodInfo implements Serializable {

    private int exchange_id;
    private String name;
    private String img;
    /**
     * money is a string while num and stock are ints; this class does no arithmetic with them or
     * checks num against stock.
     */
    private String money;
    private int num;
    private int stock;

    public int getExchange_id() {
        return exchange_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public int getStock() {
        return stock;
    }
}
