/*
 * Groups a UserModel, a PRoomInfo and a nested Sok (fields h and p) with sok_uhex, sok_method, an
 * AudioConfig, a music_list and several int and float settings, all behind plain getters and
 * setters. Being Serializable, the whole bundle can go through Java serialization. That only
 * succeeds if the runtime class of every non-null field is serializable too.
 */
package com.quanenix.play.model;

import java.io.Serializable;
import java.util.List;

public class JoinInfo implements Serializable {

    /**
     * Sok is static, so serializing it does not pull in an enclosing JoinInfo. It declares no
     * serialVersionUID, so one is computed from its shape, and changing its fields breaks reading
     * data serialized earlier.
     */
    public static class Sok implements Serializable {
        public String h;
        public int p;
    }


    /**
     * PRoomInfo implements Serializable, so vo_room can be written. A non-null vo_user needs
     * UserModel to be serializable as well.
     */
    private UserModel vo_user;
    private PRoomInfo vo_room;
    private Sok sok;
    private String sok_uhex;
    private int auto_ready;
    /**
     * music_list is serialized as whatever List implementation was set. A list class that is not
     * Serializable makes writeObject throw NotSerializableException.
     */
    private List<String> music_list;
    private int hb_slow;
    private int hb_time;
    private String sok_method;
    /**
     * A non-null sok_lrs needs AudioConfig to be serializable for this object to serialize.
     */
    private AudioConfig sok_lrs;
    private int lottery;
    private int interval_ts;
    private String area;
    private int dsq_lv;
    private int mpack_num;
    /**
     * user_money is a float, so it carries float rounding: 0.1f is stored as about 0.100000001.
     */
    private float user_money;

    public int getMpack_num() {
        return mpack_num;
    }

    public void setMpack_num(int mpack_num) {
        this.mpack_num = mpack_num;
    }

    public float getUser_money() {
        return user_money;
    }

    public void setUser_money(float user_money) {
        this.user_money = user_money;
    }

    public int getDsq_lv() {
        return dsq_lv;
    }

    public void setDsq_lv(int dsq_lv) {
        this.dsq_lv = dsq_lv;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getInterval_ts() {
        return interval_ts;
    }

    public void setInterval_ts(int interval_ts) {
        this.interval_ts = interval_ts;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public AudioConfig getSok_lrs() {
        return sok_lrs;
    }

    public void setSok_lrs(AudioConfig sok_lrs) {
        this.sok_lrs = sok_lrs;
    }

    public String getSok_method() {
        return sok_method;
    }

    public void setSok_method(String sok_method) {
        this.sok_method = sok_method;
    }

    public int getHb_time() {
        return hb_time;
    }

    public void setHb_time(int hb_time) {
        this.hb_time = hb_time;
    }

    public int getHb_slow() {
        return hb_slow;
    }

    public void setHb_slow(int hb_slow) {
        this.hb_slow = hb_slow;
    }

    public List<String> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<String> music_list) {
        this.music_list = music_list;
    }

    public int getAuto_ready() {
        return auto_ready;
    }

    public void setAuto_ready(int auto_ready) {
        this.auto_ready = auto_ready;
    }

    public UserModel getVo_user() {
        return vo_user;
    }

    public void setVo_user(UserModel vo_user) {
        this.vo_user = vo_user;
    }

    public PRoomInfo getVo_room() {
        return vo_room;
    }

    public void setVo_room(PRoomInfo vo_room) {
        this.vo_room = vo_room;
    }


    public Sok getSok() {
        return sok;
    }

    public void setSok(Sok sok) {
        this.sok = sok;
    }

    public String getSok_uhex() {
        return sok_uhex;
    }

    public void setSok_uhex(String sok_uhex) {
        this.sok_uhex = sok_uhex;
    }
}
