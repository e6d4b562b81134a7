/*
 * Bean for one chat session record, exposed through getter and setter pairs. Eight of its fields
 * are strings, including friend, pairing and forbid, so any checks on them must compare text and
 * not numbers or booleans. talk_style is the only int field.
 */
package com.quanenix.play.model;

public class ChatSessionModel {
    private String tid;
    private String nickname;
    private String head;
    private String friend;
    private String pairing;
    private String forbid;
    private String head_bg;
    /**
     * ltime is stored as a String, so any time arithmetic needs parsing first.
     */
    private String ltime;

    /**
     * talk_style defaults to 0 when it is never set.
     */
    private int talk_style;

    public String getLtime() {
        return ltime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getPairing() {
        return pairing;
    }

    public void setPairing(String pairing) {
        this.pairing = pairing;
    }

    public String getForbid() {
        return forbid;
    }

    public void setForbid(String forbid) {
        this.forbid = forbid;
    }

    public String getHead_bg() {
        return head_bg;
    }

    public void setHead_bg(String head_bg) {
        this.head_bg = head_bg;
    }

    public int getTalk_style() {
        return talk_style;
    }

    public void setTalk_style(int talk_style) {
        this.talk_style = talk_style;
    }
}
