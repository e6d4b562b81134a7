/*
 * One spending record: time, use, dou and desc, all kept as strings and readable through getters
 * only.
 */
package com.sylera.ishow.main.mine.bean;

public class CostBean {

    private String time;
    private String use;
    private String dou;
    private String desc;

    public String getTime() {
        return time;
    }

    public String getUse() {
        return use;
    }

    public String getDou() {
        return dou;
    }

    public String getDesc() {
        return desc;
    }

}
