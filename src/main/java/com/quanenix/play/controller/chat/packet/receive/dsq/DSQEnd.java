/*
 * Holds two DSQGameUser players with matching score_a and score_b, a status, added exp, jewel and
 * gold as ints, added mpack and money as floats, and an is_friend flag; getKey returns null and
 * getType returns 0.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DSQEnd extends BaseDataRecModel {

    public DSQGameUser player_a;
    public DSQGameUser player_b;
    public int score_a;
    public int score_b;
    public int status;
    public int add_exp;
    public int add_jewel;

    public float add_mpack;
    public int add_gold;
    public float add_money;
    public int is_friend;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
