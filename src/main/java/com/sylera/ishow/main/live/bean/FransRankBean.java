/*
 * One fan-ranking entry with user id, nickname, photo, rank, dou and collect, all strings.
 * collect, which GuardDialog reads as "1" for followed, is the only field with a setter, so the
 * follow state can be updated in place.
 */
package com.sylera.ishow.main.live.bean;

public class FransRankBean {

    private String user_id;
    private String nickname;
    private String photo;
    private String rank;
    private String dou;
    private String collect;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRank() {
        return rank;
    }

    public String getDou() {
        return dou;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

}
