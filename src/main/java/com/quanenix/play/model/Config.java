/*
 * Holds app configuration values in one bean. These are URLs and share text as strings, option and
 * tip lists, the nested LeavePunish and HeadTips records, rank, mission and sound lists, and
 * several int settings. Each private field has a plain getter and setter named after it. Nothing
 * is validated or defaulted beyond Java's own null and zero. The list getters return the stored
 * references directly, so they give null for any list that was never set. HeadTips and LeavePunish
 * are static nested classes with public fields and no accessors.
 */
package com.quanenix.play.model;

import java.util.List;

public class Config {

    /**
     * Option labels as a list of strings; null until set.
     */
    private List<String> report_option;
    /**
     * A nested pair of gold and credit amounts. It is null until set, so check it for null before
     * reading its fields.
     */
    private LeavePunish leave_punish;
    private List<String> arr_upgrade_sel;
    private List<String> arr_room_sel;
    private String coop_share_url;
    /**
     * qq_group_key is held as an opaque string and is not interpreted here.
     */
    private String qq_group_key;
    private String feedback_url;
    private String invite_title;
    private String invite_desc;
    private String invite_url;
    private String service_url;
    private String gold_url;
    private String sign_url;
    private String about_url;
    /**
     * voice_packet is a String, while voice_packet_file below is an int; the two are separate
     * fields with separate accessors.
     */
    private String voice_packet;
    /**
     * Entries of RankConfigInfo, a type defined elsewhere in this package.
     */
    private List<RankConfigInfo> rank_config;
    /**
     * mission_config, mission_tool_single and mission_tool_more are all lists of strings; this
     * class imposes no structure on their contents.
     */
    private List<String> mission_config;
    private List<String> mission_tool_single;
    private List<String> mission_tool_more;
    private int voice_packet_file;
    /**
     * HeadTips entries, each with a show int, a text string and a timer int.
     */
    private List<HeadTips> head_tips;
    /**
     * invite_award_wawa is an int amount that is zero when never set.
     */
    private int invite_award_wawa;
    private List<String> dsq_game_tips;
    private List<String> dsq_award_tips;
    /**
     * mpack_time and expire_day are plain ints that are stored and returned without any
     * conversion.
     */
    private int mpack_time;
    private int expire_day;
    /**
     * Entries of SoundInfo, a type defined elsewhere in this package.
     */
    private List<SoundInfo> voice_list;
    /**
     * is_show_thirdAds is an int and not a boolean, so callers compare it with a number.
     */
    private int is_show_thirdAds;
    /**
     * server_ts is an int, so it can hold at most 2147483647.
     */
    private int server_ts;

    public int getServer_ts() {
        return server_ts;
    }

    public void setServer_ts(int server_ts) {
        this.server_ts = server_ts;
    }

    public String getAbout_url() {
        return about_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public String getGold_url() {
        return gold_url;
    }

    public void setGold_url(String gold_url) {
        this.gold_url = gold_url;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public String getInvite_desc() {
        return invite_desc;
    }

    public void setInvite_desc(String invite_desc) {
        this.invite_desc = invite_desc;
    }

    public String getFeedback_url() {
        return feedback_url;
    }

    public void setFeedback_url(String feedback_url) {
        this.feedback_url = feedback_url;
    }

    public String getQq_group_key() {
        return qq_group_key;
    }

    public void setQq_group_key(String qq_group_key) {
        this.qq_group_key = qq_group_key;
    }


    /**
     * Returns the stored list itself and not a copy, so a caller's edits change this Config.
     */
    public List<String> getArr_room_sel() {
        return arr_room_sel;
    }

    public void setArr_room_sel(List<String> arr_room_sel) {
        this.arr_room_sel = arr_room_sel;
    }

    public List<String> getArr_upgrade_sel() {
        return arr_upgrade_sel;
    }

    public void setArr_upgrade_sel(List<String> arr_upgrade_sel) {
        this.arr_upgrade_sel = arr_upgrade_sel;
    }

    public String getVoice_packet() {
        return voice_packet;
    }

    public void setVoice_packet(String voice_packet) {
        this.voice_packet = voice_packet;
    }

    /**
     * Returns null if leave_punish was never set.
     */
    public LeavePunish getLeave_punish() {
        return leave_punish;
    }

    public void setLeave_punish(LeavePunish leave_punish) {
        this.leave_punish = leave_punish;
    }

    public List<String> getReport_option() {
        return report_option;
    }

    public void setReport_option(List<String> report_option) {
        this.report_option = report_option;
    }

    public List<RankConfigInfo> getRank_config() {
        return rank_config;
    }

    public void setRank_config(List<RankConfigInfo> rank_config) {
        this.rank_config = rank_config;
    }

    public List<String> getMission_config() {
        return mission_config;
    }

    public void setMission_config(List<String> mission_config) {
        this.mission_config = mission_config;
    }

    public List<String> getMission_tool_single() {
        return mission_tool_single;
    }

    public void setMission_tool_single(List<String> mission_tool_single) {
        this.mission_tool_single = mission_tool_single;
    }

    public List<String> getMission_tool_more() {
        return mission_tool_more;
    }

    public void setMission_tool_more(List<String> mission_tool_more) {
        this.mission_tool_more = mission_tool_more;
    }

    public int getVoice_packet_file() {
        return voice_packet_file;
    }

    public void setVoice_packet_file(int voice_packet_file) {
        this.voice_packet_file = voice_packet_file;
    }

    public List<HeadTips> getHead_tips() {
        return head_tips;
    }

    public void setHead_tips(List<HeadTips> head_tips) {
        this.head_tips = head_tips;
    }

    public String getCoop_share_url() {
        return coop_share_url;
    }

    public void setCoop_share_url(String coop_share_url) {
        this.coop_share_url = coop_share_url;
    }

    public int getInvite_award_wawa() {
        return invite_award_wawa;
    }

    public void setInvite_award_wawa(int invite_award_wawa) {
        this.invite_award_wawa = invite_award_wawa;
    }

    public List<String> getDsq_game_tips() {
        return dsq_game_tips;
    }

    public void setDsq_game_tips(List<String> dsq_game_tips) {
        this.dsq_game_tips = dsq_game_tips;
    }

    public List<String> getDsq_award_tips() {
        return dsq_award_tips;
    }

    public void setDsq_award_tips(List<String> dsq_award_tips) {
        this.dsq_award_tips = dsq_award_tips;
    }

    public int getMpack_time() {
        return mpack_time;
    }

    public void setMpack_time(int mpack_time) {
        this.mpack_time = mpack_time;
    }

    public int getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    public List<SoundInfo> getVoice_list() {
        return voice_list;
    }

    public void setVoice_list(List<SoundInfo> voice_list) {
        this.voice_list = voice_list;
    }

    public int getIs_show_thirdAds() {
        return is_show_thirdAds;
    }

    public void setIs_show_thirdAds(int is_show_thirdAds) {
        this.is_show_thirdAds = is_show_thirdAds;
    }

    /**
     * Public-field record for one head tip: a show int, a text string and a timer int, which
     * default to 0, null and 0.
     */
    public static class HeadTips{
        public int show;
        public String text;
        public int timer;
    }


    /**
     * Public-field record pairing a gold amount with a credit amount; both default to 0.
     */
    public static class LeavePunish {
        public int gold;
        public int credit;
    }
}
