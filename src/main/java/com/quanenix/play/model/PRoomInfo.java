/*
 * Describes one room: id, game_code, game_name, create_uid, online_num, the int flags is_private,
 * is_free and is_punish, status, join_lv, room_img, exp_time, nickname and live_time. Every field
 * has a getter and setter. room_img, exp_time and nickname are private and reachable only through
 * them; the rest are also public.
 */
package com.quanenix.play.model;

import java.io.Serializable;

/**
 * JoinInfo stores this type in a field it serializes, so this class must stay Serializable. With
 * no serialVersionUID declared, changing fields changes the computed id and breaks reading older
 * serialized rooms.
 */
public class PRoomInfo implements Serializable {
    public int id;
    public String game_code;
    public String game_name;
    public int create_uid;
    public int online_num;
    /**
     * Flags such as is_private, is_free and is_punish are ints rather than booleans, and unset
     * ones read as 0.
     */
    public int is_private;
    public int status;

    public int is_free;
    public int is_punish;
    public int join_lv;


    /**
     * These three have no public field access, so code outside the class goes through getRoom_img,
     * getExp_time and getNickname.
     */
    private String room_img;
    private int exp_time;
    private String nickname;
    public int live_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame_code() {
        return game_code;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(int create_uid) {
        this.create_uid = create_uid;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJoin_lv() {
        return join_lv;
    }

    public void setJoin_lv(int join_lv) {
        this.join_lv = join_lv;
    }

    public int getIs_punish() {
        return is_punish;
    }

    public void setIs_punish(int is_punish) {
        this.is_punish = is_punish;
    }


    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
    }

    public int getExp_time() {
        return exp_time;
    }

    public void setExp_time(int exp_time) {
        this.exp_time = exp_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getLive_time() {
        return live_time;
    }

    public void setLive_time(int live_time) {
        this.live_time = live_time;
    }
}
