/*
 * Read-only detail of one H5 game: its code, name, icon, url, a short summary, a longer detail
 * text and a list of image urls.
 */
package com.quanenix.play.model;

import java.io.Serializable;
import java.util.List;

public class H5GameDetail implements Serializable {

    private String game_code;
    private String name;
    private String icon;
    private String url;
    private String summary;
    private String detail;
    private List<String> arr_img;

    public String getGame_code() {
        return game_code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this object; it is
     * null when arr_img was never set.
     */
    public List<String> getArr_img() {
        return arr_img;
    }
}
