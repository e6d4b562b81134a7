/*
 * Read-only data of one banner: a title, image, url, int type and descs text. The fields are
 * private with no setters, so they stay null or 0 unless set by deserialization or reflection.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private String title;
    private String img;
    private String url;
    private int type;
    private String descs;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getDescs() {
        return descs;
    }
}
