/*
 * Extends GameUser with one extra int field, roll_num, for received entries.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

public class WodiRoll extends GameUser {

    public int roll_num;
}
