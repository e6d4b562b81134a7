/*
 * Serializable profile of one user: identity, looks, place, level and balances, friend and online
 * flags, the game being played, and photo and tag lists. Most fields have a getter and setter
 * pair. head_bg, address, lv, playing_game_name, playing_room_id, photos, tags and default_tags
 * have getters only. total_follow and recent_list are public fields that callers read directly.
 */
package com.quanenix.play.model;

import java.io.Serializable;
import java.util.List;

public class UserModel implements Serializable {

    private int id;
    private String nickname;
    private String head;
    private String head_bg;
    private int sex;
    private String birthday;
    private String user_sign;
    /**
     * addr has a setter but address has none; they are separate fields, and neither is copied into
     * the other.
     */
    private String addr;
    private String address;
    private int lv;
    private int gold;
    /**
     * jewel is a String while gold is an int, so any arithmetic on jewel needs parsing first.
     */
    private String jewel;
    private int role;
    /**
     * Boxed Integer, unlike the other int flags, so it can be null when no value was set; a caller
     * that unboxes it must check for null first.
     */
    private Integer online;
    /**
     * Not transient, so Credit must itself be Serializable for a UserModel to serialize.
     */
    private Credit credit;
    private int is_friend;
    private String playing_game_name;
    private int playing_room_id;
    /**
     * Likewise written with the user, so MyPhotoModel must be Serializable too.
     */
    private List<MyPhotoModel> photos;
    private List<String> tags;
    private List<String> default_tags;
    /**
     * Public and serialized with the rest of the object; it has no accessor, so callers read and
     * write it directly.
     */
    public int total_follow;
    /** Not serialized: its element type is not Serializable, and only the profile screen reads it. */
    public transient List<FollowListInfo.Follower> recent_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getHead_bg() {
        return head_bg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddress() {
        return address;
    }

    public int getLv() {
        return lv;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getJewel() {
        return jewel;
    }

    public void setJewel(String jewel) {
        this.jewel = jewel;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Returns the boxed value as it is, so the result may be null.
     */
    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public Credit getCredit() {
        return credit;
    }

    public void setCredit(Credit credit) {
        this.credit = credit;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public String getPlaying_game_name() {
        return playing_game_name;
    }

    public int getPlaying_room_id() {
        return playing_room_id;
    }

    public List<MyPhotoModel> getPhotos() {
        return photos;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getDefault_tags() {
        return default_tags;
    }
}
