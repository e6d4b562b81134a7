/*
 * An id and nickname pair, both strings, with plain getters and setters and no checks; both stay
 * null until set.
 */
package com.sylera.ishow.main.live.bean;

public class UserOptInfo {

    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
