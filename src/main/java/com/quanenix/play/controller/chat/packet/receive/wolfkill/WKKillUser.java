/*
 * Kill-result packet describing two players: a first set of pos, kill_uid, nickname, role,
 * role_name and head, and a parallel set of fields ending in 2, plus show_time. It uses a null key
 * and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKKillUser extends BaseDataRecModel
{
	public String role_name; //死人的角色名字 如：狼人

	public int pos;
	
	public String role_name2;
	
	public int pos2;

	public int kill_uid;
	
	public String nickname;
	
	public int role;
	
	public String head;
	
	public int show_time;
	
	public int kill_uid2;

	public String nickname2;
	
	public int role2;
	
	public String head2;

	@Override
	public String getKey()
	{
		return null;
	}

	@Override
	public int getType()
	{
		return 0;
	}

}
