/*
 * Serializable profile of one user, held by InitAppBean as user_info. Every field is a String
 * except grade_in and grade_out, which hold the two grade beans. As a result, flags, counts, dates
 * and places all arrive as text, and callers must parse them themselves. Any field that was never
 * set is null, so callers must check before comparing or converting. The getters and setters only
 * store and return values and do no validation.
 */
package com.sylera.ishow.main.boot.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String user_id;
    private String nickname;
    private String photo;
    /**
     * dou is text here, as in InitAppBean.PayBean, so adding or comparing amounts needs a parse
     * that handles null.
     */
    private String dou;
    /**
     * grade_in and grade_out use two distinct types with the same fields, so each setter accepts
     * only its own bean type.
     */
    private GradeInBean grade_in;
    private GradeOutBean grade_out;
    /**
     * Each is_ flag is a String, not a boolean, so callers must compare its text and treat null as
     * a separate case.
     */
    private String is_zb;
    private String is_good_num;
    private String is_sign_today;
    private String notice_msg;
    /**
     * collect_num_from and collect_num_to are counts kept as strings, so callers need a null-safe
     * parse before doing any arithmetic.
     */
    private String collect_num_from;
    private String collect_num_to;
    private String msg_count;
    private String account_icon;
    private String account_text;
    private String gender;
    /**
     * birthday is stored as raw text, with no date parsing or format check at this level.
     */
    private String birthday;
    private String province;
    private String city;
    private String sign_count;
    private String device_sign_today;
    /**
     * room_id is declared last, but its accessors sit next to user_id's. The position of accessors
     * has no effect on behaviour.
     */
    private String room_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDou() {
        return dou;
    }

    public void setDou(String dou) {
        this.dou = dou;
    }

    public GradeInBean getGrade_in() {
        return grade_in;
    }

    public void setGrade_in(GradeInBean grade_in) {
        this.grade_in = grade_in;
    }

    public GradeOutBean getGrade_out() {
        return grade_out;
    }

    public void setGrade_out(GradeOutBean grade_out) {
        this.grade_out = grade_out;
    }

    public String getIs_zb() {
        return is_zb;
    }

    public void setIs_zb(String is_zb) {
        this.is_zb = is_zb;
    }

    public String getIs_good_num() {
        return is_good_num;
    }

    public void setIs_good_num(String is_good_num) {
        this.is_good_num = is_good_num;
    }

    public String getIs_sign_today() {
        return is_sign_today;
    }

    public void setIs_sign_today(String is_sign_today) {
        this.is_sign_today = is_sign_today;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public void setNotice_msg(String notice_msg) {
        this.notice_msg = notice_msg;
    }

    public String getCollect_num_from() {
        return collect_num_from;
    }

    public void setCollect_num_from(String collect_num_from) {
        this.collect_num_from = collect_num_from;
    }

    public String getCollect_num_to() {
        return collect_num_to;
    }

    public void setCollect_num_to(String collect_num_to) {
        this.collect_num_to = collect_num_to;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public String getAccount_icon() {
        return account_icon;
    }

    public void setAccount_icon(String account_icon) {
        this.account_icon = account_icon;
    }

    public String getAccount_text() {
        return account_text;
    }

    public void setAccount_text(String account_text) {
        this.account_text = account_text;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSign_count() {
        return sign_count;
    }

    public void setSign_count(String sign_count) {
        this.sign_count = sign_count;
    }

    public String getDevice_sign_today() {
        return device_sign_today;
    }

    public void setDevice_sign_today(String device_sign_today) {
        this.device_sign_today = device_sign_today;
    }

}
