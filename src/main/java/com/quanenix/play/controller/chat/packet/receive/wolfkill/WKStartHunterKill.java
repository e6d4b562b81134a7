/*
 * Hunter-skill start naming the hunter uid, a skill_time, a skill_key string and the int array
 * can_sel, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKStartHunterKill extends BaseDataRecModel
{

	public int uid;
	
	public int skill_time;
	
	public String skill_key;
	
	public int[] can_sel;
	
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
