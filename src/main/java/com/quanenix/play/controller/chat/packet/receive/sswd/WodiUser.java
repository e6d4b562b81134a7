/*
 * Extends GameUser with one extra int field, is_wodi, for received entries.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

public class WodiUser extends GameUser {

    public int is_wodi;
}
