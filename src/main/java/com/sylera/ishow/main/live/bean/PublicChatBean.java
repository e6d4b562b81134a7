/*
 * Holds one public chat entry: room, sender and receiver ids, the message text, the send time,
 * several further strings, and three JSONObjects (chatdo, send_user_info, to_user_info). Fields
 * are set and returned as given, with no copying or checks; JoinRoomBean keeps a list of these as
 * init_chat.
 */
package com.sylera.ishow.main.live.bean;

import org.json.JSONObject;

public class PublicChatBean {
	private String room_user_id;
	private String send_user_id;
	private String to_user_id;
	private String chatmsg;
	/**
	 * The three JSONObject fields are stored and returned by reference, so a caller that edits the
	 * object from a getter changes this entry too.
	 */
	private JSONObject chatdo;
	private JSONObject send_user_info;
	private JSONObject to_user_info;
	/**
	 * sendtime is kept as a string and never parsed here, so any time format passes through
	 * unchanged.
	 */
	private String sendtime;
	private String pub;
	private String scheck;
	private String ns;
	private String type;
	private String chatno;

	public String getRoom_user_id() {
		return room_user_id;
	}

	public void setRoom_user_id(String room_user_id) {
		this.room_user_id = room_user_id;
	}

	public String getSend_user_id() {
		return send_user_id;
	}

	public void setSend_user_id(String send_user_id) {
		this.send_user_id = send_user_id;
	}

	public String getTo_user_id() {
		return to_user_id;
	}

	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
	}

	public String getChatmsg() {
		return chatmsg;
	}

	public void setChatmsg(String chatmsg) {
		this.chatmsg = chatmsg;
	}

	public JSONObject getSend_user_info() {
		return send_user_info;
	}

	public void setSend_user_info(JSONObject send_user_info) {
		this.send_user_info = send_user_info;
	}

	public JSONObject getChatdo() {
		return chatdo;
	}

	public void setChatdo(JSONObject chatdo) {
		this.chatdo = chatdo;
	}

	public JSONObject getTo_user_info() {
		return to_user_info;
	}

	public void setTo_user_info(JSONObject to_user_info) {
		this.to_user_info = to_user_info;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getPub() {
		return pub;
	}

	public void setPub(String pub) {
		this.pub = pub;
	}

	public String getScheck() {
		return scheck;
	}

	public void setScheck(String scheck) {
		this.scheck = scheck;
	}

	public String getNs() {
		return ns;
	}

	public void setNs(String ns) {
		this.ns = ns;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getChatno() {
		return chatno;
	}

	public void setChatno(String chatno) {
		this.chatno = chatno;
	}

}
