package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * draw_user_ding / draw_user_cai: a gift of num from uid send to uid to.
 */
public class DrawGift extends BaseDataRecModel {

    private int send;
    private int to;
    private int num;

    public int getSend() {
        return send;
    }

    public int getTo() {
        return to;
    }

    public int getNum() {
        return num;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }

    @Override
    public String getKey() {
        return null;
    }
}
