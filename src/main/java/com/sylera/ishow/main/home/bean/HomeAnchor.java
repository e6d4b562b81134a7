/*
 * Carries one anchor entry as fourteen public string fields and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the fields in one
 * fixed order, and CREATOR is what the platform calls to rebuild instances. Equality rests on
 * user_id alone, which lets list removal drop anchors already shown.
 */
package com.sylera.ishow.main.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeAnchor implements Parcelable {

    public String user_id;
    public String nickname;
    public String grade;
    public String room_img;
    public String online;
    public String count;
    public String is_phone;
    public String starttime;
    public String rtmp;
    public String ipm;
    public String host;
    public String token;
    public String photo;
    public String room_id;

    public static final Creator<HomeAnchor> CREATOR = new Creator<HomeAnchor>() {

        @Override
        public HomeAnchor createFromParcel(Parcel source) {
            return new HomeAnchor(source);
        }

        @Override
        public HomeAnchor[] newArray(int size) {
            return new HomeAnchor[size];
        }
    };

    /**
     * Parcel strings carry no names, so this write order is the format: it must match the read
     * order in the constructor below exactly, and a new field goes at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(nickname);
        dest.writeString(grade);
        dest.writeString(room_img);
        dest.writeString(online);
        dest.writeString(count);
        dest.writeString(is_phone);
        dest.writeString(starttime);
        dest.writeString(rtmp);
        dest.writeString(ipm);
        dest.writeString(host);
        dest.writeString(token);
        dest.writeString(photo);
        dest.writeString(room_id);
    }

    protected HomeAnchor(Parcel in) {
        this.user_id = in.readString();
        this.nickname = in.readString();
        this.grade = in.readString();
        this.room_img = in.readString();
        this.online = in.readString();
        this.count = in.readString();
        this.is_phone = in.readString();
        this.starttime = in.readString();
        this.rtmp = in.readString();
        this.ipm = in.readString();
        this.host = in.readString();
        this.token = in.readString();
        this.photo = in.readString();
        this.room_id = in.readString();
    }

    public HomeAnchor() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two anchors are equal when their user_id strings match, whatever the other fields hold;
     * HomePresenter.removeShown relies on this through List.removeAll.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return user_id.equals(((HomeAnchor) obj).user_id);
    }

    private void test() {
    }
}
