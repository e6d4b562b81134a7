package com.quanenix.play.model;

import java.io.Serializable;

/**
 * Read-only, Serializable holder of the ints money and money2account plus the strings account_id
 * and account_name, each exposed through a getter only.
 */
public class UserMoneyInfo implements Serializable {

    private int money;
    private int money2account;
    private String account_id;
    private String account_name;

    public int getMoney() {
        return money;
    }

    public int getMoney2account() {
        return money2account;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }
}
