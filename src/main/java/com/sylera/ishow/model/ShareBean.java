/*
 * Share content made of an image url, a summary, a title and a target url, all strings with
 * getters and setters. Nothing is checked or defaulted here, so any field a caller leaves unset
 * reads null.
 */
package com.sylera.ishow.model;

public class ShareBean {

    private String imgUrl;
    private String summary;
    private String title;
    private String targetUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

}
