/*
 * Holds one chat message as a plain bean that ChatlogDao maps to the CHATLOG table and ChatManager
 * saves and queries. It can be filled through setters after the no-argument constructor, or all at
 * once through the full constructor, which ChatlogDao.readEntity calls with cursor values. The id
 * stays null until ChatlogDao writes the new row id back after an insert.
 */
package com.quanenix.play.db.entity;

public class ChatLog {
    //消息id（自动生成）
    private Long id;
    //消息的发出者User id
    private String fromId;
    //消息的接收者User id
    private String toId;
    //发送时间
    private String time;
    //消息的内容
    private String data;
    /**
     * Written to the NOT NULL TYPE column, so a value that was never set is stored as 0.
     */
    private int type;
    //是否显示时间
    private boolean showTime;

    //邀请码
    private String inviteKey;
    /**
     * Matched by ChatManager.queryChatLogsByStatus; a value that was never set is stored as 0.
     */
    private int status;

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInviteKey() {
        return inviteKey;
    }

    public void setInviteKey(String inviteKey) {
        this.inviteKey = inviteKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Arguments follow the CHATLOG column order 0 to 8, which is the order ChatlogDao.readEntity
     * passes them in.
     */
    public ChatLog(Long id, String fromId, String toId, String time, String data,
                   int type, boolean showTime, String inviteKey, int status) {
        this.id = id;
        this.fromId = fromId;
        this.toId = toId;
        this.time = time;
        this.data = data;
        this.type = type;
        this.showTime = showTime;
        this.inviteKey = inviteKey;
        this.status = status;
    }

    public ChatLog() {
    }

}
