package com.quanenix.play.controller.chat.packet.receive.common;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * talk_danmu: parsed whole from data, a line of danmu text and the sender's head.
 */
public class DanmuInfo extends BaseDataRecModel {

    private String msg;
    private String head;

    public String getMsg() {
        return msg;
    }

    public String getHead() {
        return head;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
