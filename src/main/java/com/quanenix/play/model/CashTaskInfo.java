/*
 * Read-only data of one cash task: the game code and name, the condition text, an image and a
 * finish flag.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class CashTaskInfo implements Serializable {

    private String game_code;
    private String game_name;
    private String game_condition;
    private String img;
    /**
     * is_finish is a raw int with no boolean view, so any check must compare its value directly.
     */
    private int is_finish;

    public String getGame_code() {
        return game_code;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_condition() {
        return game_condition;
    }

    public String getImg() {
        return img;
    }

    public int getIs_finish() {
        return is_finish;
    }
}
