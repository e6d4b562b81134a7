/*
 * Login result that LoginRequest builds from JSON. It implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the four
 * strings in the same order, or values end up in the wrong fields.
 */
package com.sylera.ishow.main.boot.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {

    private String user_id;
    private String user_hex;
    private String regfrom;
    private String account;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_hex() {
        return user_hex;
    }

    public void setUser_hex(String user_hex) {
        this.user_hex = user_hex;
    }

    public String getRegfrom() {
        return regfrom;
    }

    public void setRegfrom(String regfrom) {
        this.regfrom = regfrom;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Leaves all four fields null until the setters run.
     */
    public LoginInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is user_id, user_hex, regfrom, account, and the Parcel constructor reads
        // the fields back in exactly this order.
        dest.writeString(this.user_id);
        dest.writeString(this.user_hex);
        dest.writeString(this.regfrom);
        dest.writeString(this.account);
    }

    protected LoginInfo(Parcel in) {
        this.user_id = in.readString();
        this.user_hex = in.readString();
        this.regfrom = in.readString();
        this.account = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Parcelable.Creator<LoginInfo> CREATOR = new Parcelable.Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel source) {
            return new LoginInfo(source);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
