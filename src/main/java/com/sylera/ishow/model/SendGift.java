/*
 * Holds dou, amount and gid as strings behind getters; gid is the only one that can be set
 * afterwards.
 */
package com.sylera.ishow.model;

public class SendGift {

    private String dou;
    private String amount;
    private String gid;

    public String getDou() {
        return dou;
    }

    public String getAmount() {
        return amount;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

}
