/*
 * Read-only record of a commission partner: their id, nickname and head, the money total, when the
 * partnership was created, and a receive flag.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class CommissionPartner implements Serializable {

    private int partner_id;
    private String nickname;
    private String head;
    /**
     * total_money and created_at stay strings, so no number or date parsing happens in this class.
     */
    private String total_money;
    private String created_at;
    /**
     * is_receive is a raw int with no boolean view of it.
     */
    private int is_receive;

    public int getPartner_id() {
        return partner_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_receive() {
        return is_receive;
    }
}
