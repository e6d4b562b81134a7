/*
 * Seer result with the checked uid, its pos, role number and role name, and a show_time, using a
 * null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKSeerCheck extends BaseDataRecModel
{
	
	public int pos;
	
	public int role;
	
	public String role_name;
	
	public int check_uid;
	
	public int show_time;
	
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
