/*
 * Witch-skill prompt with a skill_key, the kill_arr and help_arr int arrays, a skill_time and a
 * tips string, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKWitchSkill extends BaseDataRecModel
{

	public String skill_key;

	public int[] kill_arr;

	public int[] help_arr;

	public int skill_time;

	public String tips;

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
