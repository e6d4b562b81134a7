package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

/**
 * Inherits uid-only equality, so two records with one uid are equal whatever their role or seat.
 */
public class WKGameUser extends GameUser
{
	public String credit; //信用积分

	public String lv;
	
	/**
	 * These values match the ROLE_ constants in WKInitRole used by getMarkName.
	 */
	public int role; //1:狼人 2:村民 3:猎人 4:预言家 5:女巫
	
	public int win_time;
	
	public int play_time;
	
	public int pos; //位置
	
	public int is_dead; //是否死亡 0:否 1:是
	
	public int is_speaking; //是否发言
	
	public int offline; //是否离线
	
	public int friendstatus; //好友状态
}
