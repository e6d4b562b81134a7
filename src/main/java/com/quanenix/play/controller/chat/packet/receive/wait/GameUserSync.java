/*
 * GameUser variant whose key is "arr_user", the same name as GameStart's list field, with type 2.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

/**
 * 游戏中同步成员
 */
public class GameUserSync extends GameUser
{

	@Override
	public String getKey() {
		return "arr_user";
	}

	@Override
	public int getType()
	{
		return 2;
	}
}
