/*
 * Carries a received result message: gold amounts and words for the user side and the wodi side,
 * an int result, and two GameUser lists, arr_user and arr_wodi; type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

import java.util.List;

public class WodiResult extends BaseDataRecModel {

    public int user_gold;
    public String wodi_word;
    public int wodi_gold;
    public String user_word;
    public int result;
    public List<GameUser> arr_user;
    public List<GameUser> arr_wodi;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
