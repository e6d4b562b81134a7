/*
 * Read-only data of one exchange code: the item's name and image, the code itself, an int status,
 * an expiry text and a description title and body.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class ExChCodeInfo implements Serializable {

    private String name;
    private String img;
    private String code;
    private int status;
    /**
     * expity is plain text; nothing here parses it as a date or compares it with now.
     */
    private String expity;
    private String desc_title;
    private String desc_cont;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getExpity() {
        return expity;
    }

    public String getDesc_title() {
        return desc_title;
    }

    public String getDesc_cont() {
        return desc_cont;
    }
}
