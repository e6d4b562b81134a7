/*
 * Game-start packet carrying the game id, the game code and the GameUser list arr_user, with a
 * null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class GameStart extends BaseDataRecModel
{
	public int game_id;

	public String game_code;

	public List<GameUser> arr_user;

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
