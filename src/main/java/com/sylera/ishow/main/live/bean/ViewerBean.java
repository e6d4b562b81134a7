/*
 * Holds one viewer's profile as listed in a room. Every field is a String, read and written only
 * through its getter and setter pair, with no validation, defaults or conversion. Values such as
 * grades and vip stay text, so callers parse them and must cope with null or non-numeric text.
 * WatchBean carries a list of these.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or renaming a field changes it and stops older serialized instances from
 * loading.
 */
public class ViewerBean implements Serializable {
	private String photo;
	/**
	 * uid and user_id are two independent fields; nothing here copies one into the other, so code
	 * that reads one cannot assume the other is set.
	 */
	private String uid;
	private String user_id;
	private String nickname;
	/**
	 * 送礼等级
	 */
	private String grade_in;
	/**
	 * 入场等级
	 */
	private String grade_out;
	/**
	 * An unset field is null, not an empty string, so text checks on any of these must handle null
	 * first.
	 */
	private String union_badge;
	private String official1;
	private String good_num;
	private String vip;
	/**
	 * 秀的等级
	 */
	private String xiucard;
	private String carid;
	private String newtag;
	private String manager;
	private String carmanager;
	private String noble_servern;
	private String noble_name;
	private String mapid;

	/**
	 * device is set only through setDevice; the class has no constructor taking values, so a new
	 * instance starts with every field null.
	 */
	private String device;

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGrade_in() {
		return grade_in;
	}

	public void setGrade_in(String grade_in) {
		this.grade_in = grade_in;
	}

	public String getGrade_out() {
		return grade_out;
	}

	public void setGrade_out(String grade_out) {
		this.grade_out = grade_out;
	}

	public String getUnion_badge() {
		return union_badge;
	}

	public void setUnion_badge(String union_badge) {
		this.union_badge = union_badge;
	}

	public String getOfficial1() {
		return official1;
	}

	public void setOfficial1(String official1) {
		this.official1 = official1;
	}

	public String getGood_num() {
		return good_num;
	}

	public void setGood_num(String good_num) {
		this.good_num = good_num;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getXiucard() {
		return xiucard;
	}

	public void setXiucard(String xiucard) {
		this.xiucard = xiucard;
	}

	public String getCarid() {
		return carid;
	}

	public void setCarid(String carid) {
		this.carid = carid;
	}

	public String getNewtag() {
		return newtag;
	}

	public void setNewtag(String newtag) {
		this.newtag = newtag;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getCarmanager() {
		return carmanager;
	}

	public void setCarmanager(String carmanager) {
		this.carmanager = carmanager;
	}

	public String getNoble_servern() {
		return noble_servern;
	}

	public void setNoble_servern(String noble_servern) {
		this.noble_servern = noble_servern;
	}

	public String getNoble_name() {
		return noble_name;
	}

	public void setNoble_name(String noble_name) {
		this.noble_name = noble_name;
	}

	public String getMapid() {
		return mapid;
	}

	public void setMapid(String mapid) {
		this.mapid = mapid;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

}
