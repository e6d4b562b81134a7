/*
 * Carries the string fields of one lucky money message: month, pack_id, pack_token, sender
 * nickname and time. Each is stored and returned as given, with no parsing or checks, so an unset
 * field reads as null.
 */
package com.sylera.ishow.main.live.bean;

public class LuckyMoneySocketModel {
    private String month;
    private String pack_id;
    private String pack_token;
    private String send_nickname;
    /**
     * time stays text; callers convert it before doing any date arithmetic.
     */
    private String time;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getPack_token() {
        return pack_token;
    }

    public void setPack_token(String pack_token) {
        this.pack_token = pack_token;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
