/*
 * Serializable record of one user that is exposed two ways: through its own snake_case getters and
 * through DialogBean. Each DialogBean getter returns the same field as the matching plain getter,
 * so a change made through a setter shows in both. user_id can only be read through getUser_id,
 * because DialogBean has no id getter.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;

public class GuardBean implements DialogBean,Serializable{


    private String user_id;
    private String room_id;
    private String nickname;
    private String photo;
    private String grade;
    private String collect;
    private String god_level;
    private String god_days;
    private String king_level;
    private String king_days;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getGod_level() {
        return god_level;
    }

    public void setGod_level(String god_level) {
        this.god_level = god_level;
    }

    public String getGod_days() {
        return god_days;
    }

    public void setGod_days(String god_days) {
        this.god_days = god_days;
    }

    public String getKing_level() {
        return king_level;
    }

    public void setKing_level(String king_level) {
        this.king_level = king_level;
    }

    public String getKing_days() {
        return king_days;
    }

    public void setKing_days(String king_days) {
        this.king_days = king_days;
    }

    /**
     * The DialogBean getters map one-to-one onto fields: for example, getBaseRoomId returns
     * room_id, the same value that getRoom_id gives.
     */
    @Override
    public String getBasePhoto() {
        return photo;
    }

    @Override
    public String getBaseNickName() {
        return nickname;
    }

    @Override
    public String getBaseRoomId() {
        return room_id;
    }

    @Override
    public String getBaseGrade() {
        return grade;
    }

    @Override
    public String getBaseKing_level() {
        return king_level;
    }

    @Override
    public String getBaseCollect() {
        return collect;
    }

    @Override
    public String getBaseGod_days() {
        return god_days;
    }

    @Override
    public String getBaseGod_level() {
        return god_level;
    }

    @Override
    public String getBaseKing_days() {
        return king_days;
    }

    /**
     * Always returns true for this class, whatever the king fields hold, even when king_level is
     * null or empty.
     */
    @Override
    public boolean isShowKing() {
        return true;
    }
}
