/*
 * GameUser extended with an int status, its text in info, and a list of GameUser votes.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import java.util.List;

public class WodiGameUser extends GameUser
{

	public String info; //状态描述
	
	public int status;//状态
	
	public List<GameUser> votes;
	
}
