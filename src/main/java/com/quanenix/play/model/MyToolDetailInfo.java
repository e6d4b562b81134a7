/*
 * Detail of one tool the user owns: its own id and the tool_id, name and image, count and price,
 * buy and tool types, expiry as text and as a number, and use and lock flags with a lock message.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class MyToolDetailInfo implements Serializable {

    private int id;
    /**
     * id and tool_id are separate values; nothing here derives one from the other.
     */
    private int tool_id;
    private String name;
    private String img;
    private int num;
    private int price;
    private int buy_type;
    private int tool_type;
    /**
     * exp_day is text and exp_ts a long; nothing here keeps the two in step or checks either
     * against the current time.
     */
    private String exp_day;
    private long exp_ts;
    private int is_used;
    /**
     * is_lock is a raw int and lock_msg its text; nothing here ties the message to the flag.
     */
    private int is_lock;
    private String lock_msg;

    public int getId() {
        return id;
    }

    public int getTool_id() {
        return tool_id;
    }

    public String getName() {
        return name;
    }

    /**
     * name and is_used are the only fields with setters, so they are the only ones that can change
     * after the object is filled.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public int getTool_type() {
        return tool_type;
    }

    public String getExp_day() {
        return exp_day;
    }

    public long getExp_ts() {
        return exp_ts;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public String getLock_msg() {
        return lock_msg;
    }
}
