/*
 * Full player sync with the WKGameUser list, good and bad counts and the running flag, using a
 * null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class WKUserSync extends BaseDataRecModel
{
	public List<WKGameUser> players;
	
	public int good_num;
	
	public int bad_num;

	public int is_running; //游戏是否已经开始 1:是  0：否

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
