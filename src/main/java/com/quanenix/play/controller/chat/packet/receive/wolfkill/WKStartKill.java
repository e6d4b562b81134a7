/*
 * Kill-phase start carrying a kill_key string, a kill_time and the int array can_sel of positions,
 * with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKStartKill extends BaseDataRecModel
{

	public String kill_key;

	public int kill_time;

	public int[] can_sel; //可杀人的pos;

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
