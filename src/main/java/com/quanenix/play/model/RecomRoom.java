/*
 * Holds game_code, game_name, room_id, icon and the int flags is_private, playing and is_free as
 * public fields.
 */
package com.quanenix.play.model;

public class RecomRoom {
    public String game_code;

    public String game_name;

    public int room_id;

    public String icon;

    public int is_private;

    public int playing;

    public int is_free;
}
