/*
 * Result packet holding a list of Integer values in ui, a num value, the WolfComeWinner list and
 * show_time, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfcome;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;
import com.quanenix.play.model.WolfComeWinner;

import java.util.List;

public class WolfComeResult extends BaseDataRecModel
{

	/**
	 * Boxed Integer elements, so unboxing a null entry into an int would throw.
	 */
	public List<Integer> ui;
	
	public int num;
	
	public List<WolfComeWinner> winner;
	
	public int show_time; //开奖的时间
	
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
