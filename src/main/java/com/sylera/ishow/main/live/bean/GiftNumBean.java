/*
 * Holds a name, num and flag, all strings, that can be read through getters only.
 */
package com.sylera.ishow.main.live.bean;

public class GiftNumBean {

    private String name;
    private String num;
    private String flag;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getFlag() {
        return flag;
    }

}
