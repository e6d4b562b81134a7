/*
 * Plain serializable record for coin-exchange data, holding every value (ids, dates, coin counts,
 * cash amounts, balance) as a String with its own getter and setter. ExchangePageRequest fills one
 * instance from a whole reply, and ExchangeRecordRequest fills a list of them from a reply's list
 * field, both through JsonUtils.
 */
package com.sylera.ishow.main.mine.bean;

import java.io.Serializable;

/**
 * Amounts and counts stay Strings, so a caller doing arithmetic must parse them and handle null
 * first.
 */
public class ExchangeBean implements Serializable {

    /**
     * 记录ID
     */
    private String id;
    /**
     * 兑换日期
     */
    private String dtime;
    /**
     * 兑换豆币数
     */
    private String exchgdou;
    /**
     * 兑换金额(元)
     */
    private String cashdou;
    /**
     * 同上
     */
    private String income;
    /**
     * 账户余额
     */
    private String account_dou;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getExchgdou() {
        return exchgdou;
    }

    public void setExchgdou(String exchgdou) {
        this.exchgdou = exchgdou;
    }

    public String getCashdou() {
        return cashdou;
    }

    public void setCashdou(String cashdou) {
        this.cashdou = cashdou;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getAccount_dou() {
        return account_dou;
    }

    public void setAccount_dou(String account_dou) {
        this.account_dou = account_dou;
    }
}
