/*
 * Packet carrying the latest WolfUserBet and no other field, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfcome;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.model.WolfUserBet;

public class WolfComeBetInfo extends BaseDataRecModel
{

	public WolfUserBet bet_info; //最新下注信息
	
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
