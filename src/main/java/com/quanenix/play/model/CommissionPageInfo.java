/*
 * Bean for a page of commission data. It holds a partner list in arr_list, a float
 * total_commission, and the int counts sleep_partner, unreceive and receive. Each field is read
 * and written only through plain getter and setter pairs.
 */
package com.quanenix.play.model;

import java.util.List;

public class CommissionPageInfo {

    private int sleep_partner;
    /**
     * total_commission is a float and is not rounded here, so formatting to a fixed number of
     * decimals is left to whoever displays it.
     */
    private float total_commission;
    private List<CommissionPartner> arr_list;
    private int unreceive;
    private int receive;

    public int getSleep_partner() {
        return sleep_partner;
    }

    public void setSleep_partner(int sleep_partner) {
        this.sleep_partner = sleep_partner;
    }

    public int getUnreceive() {
        return unreceive;
    }

    public void setUnreceive(int unreceive) {
        this.unreceive = unreceive;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }


    /**
     * Returns the stored list reference, which is null until setArr_list is called.
     */
    public List<CommissionPartner> getArr_list() {
        return arr_list;
    }

    public void setArr_list(List<CommissionPartner> arr_list) {
        this.arr_list = arr_list;
    }

    public float getTotal_commission() {
        return total_commission;
    }

    public void setTotal_commission(float total_commission) {
        this.total_commission = total_commission;
    }
}
