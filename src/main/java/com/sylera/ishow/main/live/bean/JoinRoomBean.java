/*
 * Holds the data for joining a live room: ids, room name and pictures, socket endpoints, grade and
 * rank data, recent public chat, and a connection host and token. Each field is set and read
 * through its own getter and setter, with no checks, defaults or conversion, so an unset field
 * reads as null. Numeric-looking values such as viewer_count and online stay text, and callers
 * parse them. The class declares both Parcelable and Serializable.
 */
package com.sylera.ishow.main.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class JoinRoomBean implements Parcelable, Serializable {
    /**
     * A fixed ID lets Java serialization accept stored instances after recompiling; changing it
     * makes previously serialized objects fail to load with InvalidClassException. Java
     * serialization writes every non-transient field, so any non-null object referenced here must
     * itself be serializable.
     */
    private static final long serialVersionUID = -4187839351988898677L;
    /**
     * Field names are part of the serialized form, so after a rename, values saved under the old
     * name load as null.
     */
    private String user_id;
    private String room_user_id;
    private String room_id;
    private String room_nickname;
    private String room_photo;
    private String e;
    private String room_img;
    /**
     * Socket endpoints as a list of SocketBean, each holding host h and port p as strings; d_sok
     * below is a separate single endpoint and is not derived from this list.
     */
    private List<SocketBean> sok;
    private SocketBean d_sok;
    private String private_chat;
    private String live_notice;
    private String live_type;
    private String starttime;
    private String collect;
    private String gh_name;
    private String zb_city;
    private String contro;
    private String is_phone;
    //入场
    private GradeBean room_grade_out;
    //出场
    private GradeBean room_grade_in;
    private List<RankTypeBean> rank_type;
    /**
     * Kept as text, like online below; parse it before comparing, since string order puts "10"
     * before "9".
     */
    private String viewer_count;
    private GardenBean sun_status;
    /**
     * Exposed as getGarden/setGarden while the field is mGarden, so anything that maps by field
     * name sees mGarden and anything that maps by accessor sees garden.
     */
    private Garden mGarden;
    private JinitBean jinit;
    private List<PublicChatBean> init_chat;
    private String artqiyi_open;
    private SubAuthorBean fubo_info;
    private SunConfigBean user_sun;
    /**
     * isLimit and interval repeat the field names of the SunConfigBean held in user_sun; the two
     * copies are independent, so setting one leaves the other as it was.
     */
    private String isLimit;
    private String interval;
    private String ipm;

    /**
     * host and token are also fields of LiveInitBean; nothing here copies values between the two
     * classes.
     */
    private String host;
    private String token;
    //在线人数
    private String online;
    //用户的vip身份
    private String user_vip;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRoom_user_id() {
        return room_user_id;
    }

    public void setRoom_user_id(String room_user_id) {
        this.room_user_id = room_user_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_nickname() {
        return room_nickname;
    }

    public void setRoom_nickname(String room_nickname) {
        this.room_nickname = room_nickname;
    }

    public String getRoom_photo() {
        return room_photo;
    }

    public void setRoom_photo(String room_photo) {
        this.room_photo = room_photo;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes endpoints
     * changes this bean; it is null until setSok is called. The other list getters behave the same
     * way.
     */
    public List<SocketBean> getSok() {
        return sok;
    }

    public void setSok(List<SocketBean> sok) {
        this.sok = sok;
    }

    public SocketBean getD_sok() {
        return d_sok;
    }

    public void setD_sok(SocketBean d_sok) {
        this.d_sok = d_sok;
    }

    public String getPrivate_chat() {
        return private_chat;
    }

    public void setPrivate_chat(String private_chat) {
        this.private_chat = private_chat;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getGh_name() {
        return gh_name;
    }

    public void setGh_name(String gh_name) {
        this.gh_name = gh_name;
    }

    public String getZb_city() {
        return zb_city;
    }

    public void setZb_city(String zb_city) {
        this.zb_city = zb_city;
    }

    public String getContro() {
        return contro;
    }

    public void setContro(String contro) {
        this.contro = contro;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public GradeBean getRoom_grade_out() {
        return room_grade_out;
    }

    public void setRoom_grade_out(GradeBean room_grade_out) {
        this.room_grade_out = room_grade_out;
    }

    public GradeBean getRoom_grade_in() {
        return room_grade_in;
    }

    public void setRoom_grade_in(GradeBean room_grade_in) {
        this.room_grade_in = room_grade_in;
    }

    public List<RankTypeBean> getRank_type() {
        return rank_type;
    }

    public void setRank_type(List<RankTypeBean> rank_type) {
        this.rank_type = rank_type;
    }

    public String getViewer_count() {
        return viewer_count;
    }

    public void setViewer_count(String viewer_count) {
        this.viewer_count = viewer_count;
    }

    public GardenBean getSun_status() {
        return sun_status;
    }

    public void setSun_status(GardenBean sun_status) {
        this.sun_status = sun_status;
    }

    public Garden getGarden() {
        return mGarden;
    }

    public void setGarden(Garden gardenEntity) {
        this.mGarden = gardenEntity;
    }

    public JinitBean getJinit() {
        return jinit;
    }

    public void setJinit(JinitBean jinit) {
        this.jinit = jinit;
    }

    public List<PublicChatBean> getInit_chat() {
        return init_chat;
    }

    public void setInit_chat(List<PublicChatBean> init_chat) {
        this.init_chat = init_chat;
    }

    public String getArtqiyi_open() {
        return artqiyi_open;
    }

    public void setArtqiyi_open(String artqiyi_open) {
        this.artqiyi_open = artqiyi_open;
    }

    public SubAuthorBean getFubo_info() {
        return fubo_info;
    }

    public void setFubo_info(SubAuthorBean fubo_info) {
        this.fubo_info = fubo_info;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public SunConfigBean getUser_sun() {
        return user_sun;
    }

    public void setUser_sun(SunConfigBean user_sun) {
        this.user_sun = user_sun;
    }

    public String getIpm() {
        return ipm;
    }

    public void setIpm(String ipm) {
        this.ipm = ipm;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(String user_vip) {
        this.user_vip = user_vip;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors, and no field here is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
