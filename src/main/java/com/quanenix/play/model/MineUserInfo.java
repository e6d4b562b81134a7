/*
 * Pairs a UserModel with an invite_num count. Because it is Serializable, serializing it with a
 * non-null vo_user also needs UserModel to be serializable.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class MineUserInfo implements Serializable {

    private UserModel vo_user;

    private int invite_num;

    public UserModel getVo_user() {
        return vo_user;
    }

    public void setVo_user(UserModel vo_user) {
        this.vo_user = vo_user;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }
}
