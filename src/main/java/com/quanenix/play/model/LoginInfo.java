/*
 * Holds login values (money, nickname, head, uhex, time, show_invite, game_uid and uid) with
 * accessors, and implements Parcelable to pass through an Android Parcel. Only uhex, show_invite
 * and uid are written and read back. After unparcelling, money, nickname, head, time and game_uid
 * sit at their defaults of 0, 0.0 or null.
 */
package com.quanenix.play.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable{
    private double money;

    private String nickname;


    private String head;
    private String uhex;
    private String time;
    private int show_invite;
    private int game_uid;
    private int uid;

    public int getGame_uid() {
        return game_uid;
    }

    public void setGame_uid(int game_uid) {
        this.game_uid = game_uid;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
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

    public String getUhex() {
        return uhex;
    }

    public void setUhex(String uhex) {
        this.uhex = uhex;
    }

    public int getShow_invite() {
        return show_invite;
    }

    public void setShow_invite(int show_invite) {
        this.show_invite = show_invite;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    /**
     * Leaves every field at its default until setters run.
     */
    public LoginInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order uhex, show_invite, uid must stay in step with the reading constructor.
     * Changing one side alone makes reads land on the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uhex);
        dest.writeInt(this.show_invite);
        dest.writeInt(this.uid);
    }

    /**
     * Reads in the same order writeToParcel wrote. A null uhex written with writeString comes back
     * as null.
     */
    protected LoginInfo(Parcel in) {
        this.uhex = in.readString();
        this.show_invite = in.readInt();
        this.uid = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable contract uses to rebuild LoginInfo objects and
     * arrays.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel source) {
            return new LoginInfo(source);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
