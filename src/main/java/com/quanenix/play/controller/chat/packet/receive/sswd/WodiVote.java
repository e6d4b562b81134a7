/*
 * Extends GameUser with one extra int field, vote_to_uid, for received entries.
 */
package com.quanenix.play.controller.chat.packet.receive.sswd;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

public class WodiVote  extends GameUser {

    public int vote_to_uid;
}
