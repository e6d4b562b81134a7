/*
 * Holds two String arrays, sug and bak, plus a type string. The setters store the caller's arrays
 * themselves without copying, so later changes to an array show through the getters.
 */
package com.sylera.ishow.main.live.bean;

public class IPBean {

    private String[] sug;
    private String[] bak;
    private String type;

    public String[] getSug() {
        return sug;
    }

    public void setSug(String[] sug) {
        this.sug = sug;
    }

    public String[] getBak() {
        return bak;
    }

    public void setBak(String[] bak) {
        this.bak = bak;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
