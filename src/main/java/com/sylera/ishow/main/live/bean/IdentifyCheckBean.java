/*
 * Serializable record with nine String fields, each with a plain getter and setter and no
 * validation.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;

public class IdentifyCheckBean implements Serializable {

    /**
     * The is_ fields are kept as Strings exactly as given; nothing here turns them into booleans,
     * so callers test the text themselves.
     */
    private String is_zb;
    private String is_identify;
    private String is_photo;
    private String room_img;
    /**
     * realname and idcard are stored as given with no format check, and the picture fields and
     * room_img hold plain Strings.
     */
    private String realname;
    private String idcard;
    private String idcard_pic2;
    private String idcard_pic3;
    /**
     * uid is a String like every other field, so it reads as null until it is set.
     */
    private String uid;

    public String getIs_zb() {
        return is_zb;
    }

    public void setIs_zb(String is_zb) {
        this.is_zb = is_zb;
    }

    public String getIs_identify() {
        return is_identify;
    }

    public void setIs_identify(String is_identify) {
        this.is_identify = is_identify;
    }

    public String getIs_photo() {
        return is_photo;
    }

    public void setIs_photo(String is_photo) {
        this.is_photo = is_photo;
    }

    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard_pic2() {
        return idcard_pic2;
    }

    public void setIdcard_pic2(String idcard_pic2) {
        this.idcard_pic2 = idcard_pic2;
    }

    public String getIdcard_pic3() {
        return idcard_pic3;
    }

    public void setIdcard_pic3(String idcard_pic3) {
        this.idcard_pic3 = idcard_pic3;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
