/*
 * Serializable holder of an activity entry's strings: an icon, a web page with its open setting,
 * and a width, height and x/y position. Values go through plain getters and setters, and each
 * field is null until set.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java serialization, e.g. into a Bundle.
 */
public class ActivityBean implements Serializable {

    private String icon;
    private String webview;
    private String webview_open;
    /**
     * Width, height, x and y are kept as text, so callers must parse them before using them as
     * numbers.
     */
    private String width;
    private String height;
    private String x;
    private String y;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    public String getWebview_open() {
        return webview_open;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

}
