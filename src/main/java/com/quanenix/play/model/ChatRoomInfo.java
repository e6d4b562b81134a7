/*
 * Bean of chat room data. It holds the sok descriptor from JoinInfo, a sok_uhex string, notice
 * lines, the hb_time and hb_slow ints, an arr_ads banner list, a ChatUser in uinfo and a vip_face
 * int. Each field is private and reached only through a getter and setter pair named after it. The
 * list getters return the stored reference and not a copy, so a caller that edits the returned
 * list changes this object.
 */
package com.quanenix.play.model;

import java.util.List;

public class ChatRoomInfo {
    /**
     * Sok is a nested type declared inside JoinInfo; this field is null until setSok is called.
     */
    private JoinInfo.Sok sok;
    private String sok_uhex;
    private List<String> notice;
    private int hb_time;
    private int hb_slow;
    private List<BannerInfo> arr_ads;
    private ChatUser uinfo;

    private int vip_face;

    public JoinInfo.Sok getSok() {
        return sok;
    }

    public void setSok(JoinInfo.Sok sok) {
        this.sok = sok;
    }

    public String getSok_uhex() {
        return sok_uhex;
    }

    public void setSok_uhex(String sok_uhex) {
        this.sok_uhex = sok_uhex;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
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

    public List<BannerInfo> getArr_ads() {
        return arr_ads;
    }

    public void setArr_ads(List<BannerInfo> arr_ads) {
        this.arr_ads = arr_ads;
    }

    public ChatUser getUinfo() {
        return uinfo;
    }

    public void setUinfo(ChatUser uinfo) {
        this.uinfo = uinfo;
    }

    public int getVip_face() {
        return vip_face;
    }

    public void setVip_face(int vip_face) {
        this.vip_face = vip_face;
    }
}
