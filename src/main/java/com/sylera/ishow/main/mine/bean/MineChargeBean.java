/*
 * One charge record with time, dou, desc and taskid, all strings exposed through getters only;
 * nothing here parses or checks them.
 */
package com.sylera.ishow.main.mine.bean;

public class MineChargeBean {

    private String time;
    private String dou;
    private String desc;
    private String taskid;

    public String getTime() {
        return time;
    }

    public String getDou() {
        return dou;
    }

    public String getDesc() {
        return desc;
    }

    public String getTaskid() {
        return taskid;
    }

}
