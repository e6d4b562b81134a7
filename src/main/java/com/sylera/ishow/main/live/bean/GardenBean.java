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

    public void setStore(String store) {
        this.store = store;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getT_c() {
        return t_c;
    }

    public void setT_c(String t_c) {
        this.t_c = t_c;
    }

    public String getT_l() {
        return t_l;
    }

    public void setT_l(String t_l) {
        this.t_l = t_l;
    }

    public String getT_s() {
        return t_s;
    }

    public void setT_s(String t_s) {
        this.t_s = t_s;
    }

    public String getT_s_2() {
        return t_s_2;
    }

    public void setT_s_2(String t_s_2) {
        this.t_s_2 = t_s_2;
    }

    public String getT_c_2() {
        return t_c_2;
    }

    public void setT_c_2(String t_c_2) {
        this.t_c_2 = t_c_2;
    }

    public String getT_l_2() {
        return t_l_2;
    }

    public void setT_l_2(String t_l_2) {
        this.t_l_2 = t_l_2;
    }

}
