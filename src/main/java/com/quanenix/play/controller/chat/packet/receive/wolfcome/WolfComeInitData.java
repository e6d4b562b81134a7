/*
 * Initial-state packet with coin, status and bet_time ints and the current WolfUserBet, with a
 * null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfcome;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.model.WolfUserBet;

public class WolfComeInitData extends BaseDataRecModel
{

	public int coin;
	
	public int status;
	
	public int bet_time;
	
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
	
	/**
	 * The same WolfUserBet type that WolfComeBetInfo carries, so the same handling fits both.
	 */
	public WolfUserBet bet_info; //下注信息
}
