package com.quanenix.play.controller.chat.packet.receive.common;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

/**
 * room_gift_drop: parsed whole from data. arr_id holds one id per dropped icon, img and size how
 * it is drawn, desc and delay (seconds) the text and countdown of the gift box.
 */
public class GiftDrop extends BaseDataRecModel {

    private List<String> arr_id;
    private String img;
    private int size;
    private String desc;
    private int delay;

    public List<String> getArr_id() {
        return arr_id;
    }

    public String getImg() {
        return img;
    }

    public int getSize() {
        return size;
    }

    public String getDesc() {
        return desc;
    }

    public int getDelay() {
        return delay;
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
