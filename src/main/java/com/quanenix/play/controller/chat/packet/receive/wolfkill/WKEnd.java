/*
 * Game-end packet with the win flag, end code, show_time and the good and bad player lists of
 * WKGameUser, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class WKEnd extends BaseDataRecModel
{

	public int is_good_win; //是否好人赢
	
	public int show_time;
	
	public int end_code; //结束类型

	public List<WKGameUser> good_user;
	
	public List<WKGameUser> bad_user;
	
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
