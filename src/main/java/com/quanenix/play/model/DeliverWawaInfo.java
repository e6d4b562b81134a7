/*
 * Read-only record of one doll delivery order: the doll's name, image and coin value, its order
 * number and type, a status code with its display name, and three times kept as text. All fields
 * are private with no setters.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class DeliverWawaInfo implements Serializable {

    private int id;
    private String name;
    private String img;
    private int coin;
    private String order_number;
    private String order_type;
    /**
     * status and status_name arrive separately; nothing here checks that they agree.
     */
    private int status;
    private String status_name;
    private String created_at;
    private String updated_at;
    /**
     * deadline is a string like created_at and updated_at; no date parsing or comparison happens
     * in this class.
     */
    private String deadline;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getCoin() {
        return coin;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_type() {
        return order_type;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeadline() {
        return deadline;
    }
}
