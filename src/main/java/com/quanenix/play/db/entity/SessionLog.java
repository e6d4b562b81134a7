/*
 * Holds one entry for a conversation: the two user ids, an unread counter, a nickname and an
 * avatar, the text of the latest message, a free-form extra string and a type. ChatManager saves,
 * updates and deletes these rows. It finds a row by its pair of user ids in either order, so one
 * row stands for the conversation between two users whichever of them is stored as fromId.
 */
package com.quanenix.play.db.entity;

public class SessionLog {
    /**
     * Row key. ChatManager.deleteSession looks the stored row up by fromId/toId instead of relying
     * on this value, so a SessionLog built without an id can still be used to delete.
     */
    private Long id;
    //消息的发出者User id
    private String fromId;
    //消息的接收者User id
    private String toId;
    private String time;
    //未读消息数量
    private int unreadCount;
    //昵称
    private String nickname;
    //头像地址
    private String avatar;
    //最近一条聊天记录
    private String lastMessage;
    //扩展字段
    private String extra;
    //消息的类型
    private int type;

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Takes every field in declaration order. unreadCount and type are primitives, so callers must
     * pass explicit values; there is no null for them.
     */
    public SessionLog(Long id, String fromId, String toId, String time,
                      int unreadCount, String nickname, String avatar, String lastMessage,
                      String extra, int type) {
        this.id = id;
        this.fromId = fromId;
        this.toId = toId;
        this.time = time;
        this.unreadCount = unreadCount;
        this.nickname = nickname;
        this.avatar = avatar;
        this.lastMessage = lastMessage;
        this.extra = extra;
        this.type = type;
    }

    public SessionLog() {
    }
}
