/*
 * Minimal packet with one player's uid and is_ready value, using a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class GameUserState extends BaseDataRecModel
{

	public int uid;
	
	public int is_ready;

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
