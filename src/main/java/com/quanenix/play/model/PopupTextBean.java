/*
 * Marks a text target with an optional span and, through the longer constructors, head, head
 * background, id, online, playing_room_id and playing_game_name. mStartIndex and mEndIndex start
 * at -1, which the first constructor treats as no span.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class PopupTextBean implements Serializable {
    public String mTarget;
    public String mHead;

    public String mHead_bg;
    public String mId;
    public int mStartIndex = -1;
    public int mEndIndex = -1;
    /**
     * type starts at 0 and no constructor changes it; only direct assignment does.
     */
    public int type = 0;
    private int online;
    private int playing_room_id;
    private String playing_game_name;

    /**
     * Derives the end from the start: target "abc" at start 4 gives mEndIndex 7. With startIndex
     * -1 both stay -1. A null target with any other start throws NullPointerException.
     */
    public PopupTextBean(String target, int startIndex) {
        this.mTarget = target;
        this.mStartIndex = startIndex;
        if (-1 != startIndex) {
            this.mEndIndex = mStartIndex + target.length();
        }
    }

    /**
     * Sets no indices, so mStartIndex and mEndIndex stay -1.
     */
    public PopupTextBean(String target, String headUrl, String userBgUrl, String id, int online, int playing_room_id, String playing_game_name) {
        this.mTarget = target;
        this.mHead = headUrl;
        this.mId = id;
        this.mHead_bg = userBgUrl;
        this.online = online;
        this.playing_room_id = playing_room_id;
        this.playing_game_name = playing_game_name;
    }

    /**
     * Stores both indices as given. It does not check that endIndex minus startIndex equals the
     * length of target.
     */
    public PopupTextBean(String target, String headUrl, String userBgUrl, String id, int online, int playing_room_id, String playing_game_name, int startIndex, int endIndex) {
        this.mTarget = target;
        this.mHead = headUrl;
        this.mHead_bg = userBgUrl;
        this.mId = id;
        this.online = online;
        this.playing_room_id = playing_room_id;
        this.playing_game_name = playing_game_name;
        this.mStartIndex = startIndex;
        this.mEndIndex = endIndex;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getPlaying_room_id() {
        return playing_room_id;
    }

    public void setPlaying_room_id(int playing_room_id) {
        this.playing_room_id = playing_room_id;
    }

    public String getPlaying_game_name() {
        return playing_game_name;
    }

    public void setPlaying_game_name(String playing_game_name) {
        this.playing_game_name = playing_game_name;
    }

}
