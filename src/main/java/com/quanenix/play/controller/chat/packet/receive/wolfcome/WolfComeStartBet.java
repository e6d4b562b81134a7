/*
 * Packet with no fields of its own; getKey names "bet_time" and getType returns 1.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfcome;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WolfComeStartBet extends BaseDataRecModel
{

	@Override
	public String getKey()
	{
		return "bet_time";
	}

	@Override
	public int getType()
	{
		return 1;
	}

}
