/*
 * Holds float amounts (money, cash, missoin_cash, total_cash, invite_cash) and mission counts with
 * an is_cashrequest int. It also holds arr_list of CashTaskInfo and request_list of the nested
 * CashInfo, each behind a getter and setter.
 */
package com.quanenix.play.model;

import java.util.List;

public class MyCashInfo {

    /**
     * Amounts are floats, so sums drift: adding 0.1f ten times gives about 1.0000001, not exactly
     * 1.
     */
    private float money;
    private float cash;
    private float missoin_cash;
    /**
     * total_mission and finish_mission are stored independently; no code here keeps finish_mission
     * at or below total_mission.
     */
    private int total_mission;
    private int finish_mission;
    private int is_cashrequest;
    /**
     * Setters keep the caller's list reference, so later changes to that list show through the
     * getter.
     */
    private List<CashTaskInfo> arr_list;
    private List<CashInfo> request_list;
    private float total_cash;
    private float invite_cash;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getMissoin_cash() {
        return missoin_cash;
    }

    public void setMissoin_cash(float missoin_cash) {
        this.missoin_cash = missoin_cash;
    }

    public int getTotal_mission() {
        return total_mission;
    }

    public void setTotal_mission(int total_mission) {
        this.total_mission = total_mission;
    }

    public int getFinish_mission() {
        return finish_mission;
    }

    public void setFinish_mission(int finish_mission) {
        this.finish_mission = finish_mission;
    }

    public List<CashTaskInfo> getArr_list() {
        return arr_list;
    }

    public void setArr_list(List<CashTaskInfo> arr_list) {
        this.arr_list = arr_list;
    }

    public int getIs_cashrequest() {
        return is_cashrequest;
    }

    public void setIs_cashrequest(int is_cashrequest) {
        this.is_cashrequest = is_cashrequest;
    }

    public List<CashInfo> getRequest_list() {
        return request_list;
    }

    public void setRequest_list(List<CashInfo> request_list) {
        this.request_list = request_list;
    }

    public float getTotal_cash() {
        return total_cash;
    }

    public void setTotal_cash(float total_cash) {
        this.total_cash = total_cash;
    }

    public float getInvite_cash() {
        return invite_cash;
    }

    public void setInvite_cash(float invite_cash) {
        this.invite_cash = invite_cash;
    }

    /**
     * CashInfo is a static nested class, so it can be created without a MyCashInfo instance. Its
     * fields are public and num is a float.
     */
    public static class CashInfo {
        public String nickname;
        public String head;
        public int uid;
        public float num;
    }
}
