/*
 * Carries a received message that declares one field, an int array of user ids; type 0, null key.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WodiInputIds extends BaseDataRecModel {

    public int[] arr_uids;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
