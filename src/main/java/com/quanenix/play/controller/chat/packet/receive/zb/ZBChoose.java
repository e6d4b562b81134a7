/*
 * Carries the user's chosen answer as a string; getType always returns 0 and getKey always returns
 * null.
 */
package com.quanenix.play.controller.chat.packet.receive.zb;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 用户选择的答案
 */
public class ZBChoose extends BaseDataRecModel {

    public String choose;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
