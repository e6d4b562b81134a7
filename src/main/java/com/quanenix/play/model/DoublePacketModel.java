/*
 * Bean for one packet record, with each field exposed through a getter and setter. Ids, counters,
 * status and exp_time are ints, the amounts num and add_num are floats, and head_list is a list of
 * strings.
 */
package com.quanenix.play.model;

import java.util.List;

public class DoublePacketModel {

    private int packet_id;
    /**
     * is_receive is an int and not a boolean; it defaults to 0.
     */
    private int is_receive;
    /**
     * add_num and num are floats, so unlike the int fields they can hold fractions.
     */
    private float add_num;
    private int help_num;
    private float num;
    /**
     * exp_time is an int that is stored and returned as is, without any conversion.
     */
    private int exp_time;
    private int status;
    private List<String> head_list;

    public int getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(int packet_id) {
        this.packet_id = packet_id;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }



    public int getHelp_num() {
        return help_num;
    }

    public void setHelp_num(int help_num) {
        this.help_num = help_num;
    }

    public int getExp_time() {
        return exp_time;
    }

    public void setExp_time(int exp_time) {
        this.exp_time = exp_time;
    }

    /**
     * Returns the stored list reference, which is null until setHead_list is called.
     */
    public List<String> getHead_list() {
        return head_list;
    }

    public void setHead_list(List<String> head_list) {
        this.head_list = head_list;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public float getAdd_num() {
        return add_num;
    }

    public void setAdd_num(float add_num) {
        this.add_num = add_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
