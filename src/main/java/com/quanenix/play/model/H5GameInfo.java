package com.quanenix.play.model;

public class H5GameInfo {
    /**
     * These are the same values as GameInfo.CODE_SOLNOTOR and GameInfo.CODE_H5.
     */
    public static final String TYPE_SOLNOTOR = "solnotor";
    public static final String TYPE_H5 = "h5";

    public String game_code;
    public String name;
    public String icon;
    public int play_num;
    public String url;
    public String summary;
}
