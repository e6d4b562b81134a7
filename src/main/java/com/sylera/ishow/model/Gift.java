/*
 * Serializable gift record with string fields, a count and three boolean flags, exposed through
 * getters and setters; LuckGift subclasses it, and toLuckGift narrows a reference back to that
 * subtype.
 */
package com.sylera.ishow.model;

import java.io.Serializable;

public class Gift implements Serializable{

	private String gid;
	private String tid;
	private String dou;
	private String gname;
	private String mult;
	private String zs;
	private String url;
	private String tips;
	private String icon;
	/**
	 * Starts as an empty string, so getDetail_url returns non-null until setDetail_url is given
	 * null.
	 */
	private String detail_url = "";


	/**
	 * The count starts at 0, and the luck, selected and locked flags all start false.
	 */
	private int gnum = 0;
	private boolean isLuckGift = false;
	private boolean isSelected = false;
	private boolean isLocked=false;

	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public String getDou() {
		return dou;
	}
	public void setDou(String dou) {
		this.dou = dou;
	}
	public String getZs() {
		return zs;
	}
	public void setZs(String zs) {
		this.zs = zs;
	}
	public String getMult() {
		return mult;
	}
	public void setMult(String mult) {
		this.mult = mult;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getGnum() {
		return gnum;
	}
	public void setGnum(int gnum) {
		this.gnum = gnum;
	}
	
	
	
	public boolean isLuckGift() {
		return isLuckGift;
	}
	public void setLuckGift(boolean isLuckGift) {
		this.isLuckGift = isLuckGift;
	}
	
	@Override
	public String toString() {
		// Leaves out tid, tips, icon, detail_url and the three flags.
		return "Gift [gid=" + gid + ", gname=" + gname + ", dou=" + dou
				+ ", url=" + url + ", gnum=" + gnum + ", zs=" + zs + ", mult="
				+ mult + "]";
	}
	
	/**
	 * Plain cast that ignores the isLuckGift flag: it throws ClassCastException unless the object
	 * really is a LuckGift, and a null gift returns null.
	 */
	public static LuckGift toLuckGift(Gift gift){
		return (LuckGift)gift;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public boolean isLocked() {
		return isLocked;
	}
	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public String getDetail_url() {
		return detail_url;
	}
	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}
}
