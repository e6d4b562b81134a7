/*
 * Player record that the chat, guessing, wodi and wolf-kill classes build on, holding profile,
 * currency, ready state and drawing-level fields, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.io.Serializable;

public class GameUser extends BaseDataRecModel implements Serializable
{
	public int is_playing;

	public int sex;

	public int uid;

	public int jewel;

	public int gold;

	public String nickname;

	public String head;

	public int is_ready;
	
	public String head_bg;
	
	public int draw_lv;
	
	public int draw_exp;
	
	public int draw_next;
	
	public String draw_bg;

	public int is_wodi;
	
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
	 * Two users are equal when their uid values match, whatever the other fields hold, so List
	 * lookups find a player by uid alone; null or any non-GameUser object compares unequal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof GameUser)
		{
			GameUser user=(GameUser)o;
			if(user.uid==this.uid)
				return true;
		}
		return false;
	}

}
