package com.quanenix.play.model;

import java.io.Serializable;

/**
 * Read-only, Serializable holder of four strings: money, account_id, account_name and content.
 * Here money is a String, unlike the int money of UserMoneyInfo.
 */
public class UserEventMoneyInfo implements Serializable {

    private String money;
    private String account_id;
    private String account_name;
    private String content;

    public String getMoney() {
        return money;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getContent() {
        return content;
    }
}
