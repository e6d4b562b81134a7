/*
 * Bundles a UserModel with isAward, follow_task and money so they move as one value. Only isAward
 * and the user have accessors; follow_task and money are public fields, set by the constructor or
 * directly.
 */
package com.quanenix.play.model;

public class HomeHeadInfo {

    private UserModel mUserModel;
    private int isAward;
    public int follow_task;
    public float money;

    public HomeHeadInfo(UserModel userModel, int isAward, int follow_task, float money) {
        this.mUserModel = userModel;
        this.isAward = isAward;
        this.follow_task = follow_task;
        this.money = money;
    }

    public UserModel getUserModel() {
        return mUserModel;
    }

    public void setUserModel(UserModel userModel) {
        this.mUserModel = userModel;
    }

    public int getIsAward() {
        return isAward;
    }

    public void setIsAward(int isAward) {
        this.isAward = isAward;
    }

}
