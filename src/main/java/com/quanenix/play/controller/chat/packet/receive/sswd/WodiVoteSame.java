/*
 * Carries a received message that declares a single field, a list of GameUser entries; getType
 * reports 0 and getKey reports null, as in the other field-bearing models.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

import java.util.List;

public class WodiVoteSame extends BaseDataRecModel {

    public List<GameUser> arr_user;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
