/*
 * One gift record holding time, gift_name, nickname and amount as strings with getters only;
 * amount stays text, not a number.
 */
package com.sylera.ishow.main.mine.bean;

public class MineGiftBean {

    private String time;
    private String gift_name;
    private String nickname;
    private String amount;

    public String getTime() {
        return time;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAmount() {
        return amount;
    }

}
