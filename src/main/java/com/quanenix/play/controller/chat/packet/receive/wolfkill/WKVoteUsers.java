/*
 * Pairs a single WKGameUser in to with a list of WKGameUser in from; unlike the packets, it
 * extends no base class.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import java.util.List;

public class WKVoteUsers
{
	public WKGameUser to;
	
	public List<WKGameUser> from;
	
}
