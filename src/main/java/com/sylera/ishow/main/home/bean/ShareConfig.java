/*
 * Three string fields, each with a matching getter and setter and no other logic; nothing here
 * checks for null or empty values, so a field read before it is set returns null.
 */
package com.sylera.ishow.main.home.bean;

public class ShareConfig {
    private String share_room_title;
    private String share_room_content;
    private String share_room_url;

    public String getShare_room_title() {
        return share_room_title;
    }

    public void setShare_room_title(String share_room_title) {
        this.share_room_title = share_room_title;
    }

    public String getShare_room_content() {
        return share_room_content;
    }

    public void setShare_room_content(String share_room_content) {
        this.share_room_content = share_room_content;
    }

    public String getShare_room_url() {
        return share_room_url;
    }

    public void setShare_room_url(String share_room_url) {
        this.share_room_url = share_room_url;
    }
}
