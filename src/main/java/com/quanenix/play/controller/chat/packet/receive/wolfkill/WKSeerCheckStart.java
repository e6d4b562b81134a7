/*
 * Seer-check start carrying a check_key string, the int array can_sel and a check_time, with a
 * null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKSeerCheckStart extends BaseDataRecModel
{

	public String check_key;
	
	public int[] can_sel;
	
	public int check_time;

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
