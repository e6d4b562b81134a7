/*
 * Holds game_type and game_room together with fid_nickname and fid_head, each behind a getter and
 * setter that copy the value straight through.
 */
package com.quanenix.play.model;

public class InviteInfo {

    private String game_type;
    /**
     * game_room is an int, so an unset room reads as 0 rather than null.
     */
    private int game_room;
    private String fid_nickname;
    private String fid_head;

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public int getGame_room() {
        return game_room;
    }

    public void setGame_room(int game_room) {
        this.game_room = game_room;
    }

    public String getFid_nickname() {
        return fid_nickname;
    }

    public void setFid_nickname(String fid_nickname) {
        this.fid_nickname = fid_nickname;
    }

    public String getFid_head() {
        return fid_head;
    }

    public void setFid_head(String fid_head) {
        this.fid_head = fid_head;
    }
}
