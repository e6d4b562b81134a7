/*
 * Holds wallet figures: three float money amounts, two integer counts and a list of
 * ExchangeGoodInfo entries, each behind a plain getter and setter with no checks.
 */
package com.quanenix.play.model;

import java.util.List;

public class WalletInfo {
    /**
     * Amounts are float, so a value such as 0.1 is stored only approximately; round or format
     * before showing or comparing.
     */
    private float money;
    private float today_money;
    private float packet_money;
    private int packet_num;
    private int commission_num;
    /**
     * Null until setArr_list runs; setter and getter store and return the caller's list itself, so
     * changes to it show through this object.
     */
    private List<ExchangeGoodInfo> arr_list;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getToday_money() {
        return today_money;
    }

    public void setToday_money(float today_money) {
        this.today_money = today_money;
    }

    public float getPacket_money() {
        return packet_money;
    }

    public void setPacket_money(float packet_money) {
        this.packet_money = packet_money;
    }

    public int getPacket_num() {
        return packet_num;
    }

    public void setPacket_num(int packet_num) {
        this.packet_num = packet_num;
    }

    public int getCommission_num() {
        return commission_num;
    }

    public void setCommission_num(int commission_num) {
        this.commission_num = commission_num;
    }

    public List<ExchangeGoodInfo> getArr_list() {
        return arr_list;
    }

    public void setArr_list(List<ExchangeGoodInfo> arr_list) {
        this.arr_list = arr_list;
    }
}
