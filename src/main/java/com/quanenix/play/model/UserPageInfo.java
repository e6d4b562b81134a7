/*
 * Holds a user's home-page data: a UserModel and an integer is_frient, each behind a plain getter
 * and setter.
 */
package com.quanenix.play.model;

/**
 * des:用户个人主页信息
 */

public class UserPageInfo {

    private int is_frient;
    private UserModel vo_user;

    public UserModel getVo_user() {
        return vo_user;
    }

    public void setVo_user(UserModel vo_user) {
        this.vo_user = vo_user;
    }

    public int getIs_frient() {
        return is_frient;
    }

    public void setIs_frient(int is_frient) {
        this.is_frient = is_frient;
    }

}
