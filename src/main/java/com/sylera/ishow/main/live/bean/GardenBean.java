/*
 * Holds ten string fields that are exposed only through getters. No method in the class sets them,
 * so each field reads null unless other code fills it, and each getter returns its field
 * unchanged.
 */
package com.sylera.ishow.main.live.bean;

public class GardenBean {

    private String store;
    private String s;
    private String ct;
    private String lt;
    private String t_c;
    private String t_l;
    private String t_s;
    private String t_s_2;
    private String t_c_2;
    private String t_l_2;

    public String getStore() {
        return store;
    }

    public String getS() {
        return s;
    }

    public String getCt() {
        return ct;
    }

    public String getLt() {
        return lt;
    }

    public String getT_c() {
        return t_c;
    }

    public String getT_l() {
        return t_l;
    }

    public String getT_s() {
        return t_s;
    }

    public String getT_s_2() {
        return t_s_2;
    }

    public String getT_c_2() {
        return t_c_2;
    }

    public String getT_l_2() {
        return t_l_2;
    }

}
