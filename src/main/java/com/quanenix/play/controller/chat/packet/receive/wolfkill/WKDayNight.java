/*
 * Day/night packet with num, an is_day flag, counts of good and bad players and lived_seer_num,
 * using a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 狼人杀-白天黑夜
 *
 */
public class WKDayNight extends BaseDataRecModel
{

	public int num;

	public int is_day;
	
	public int good_num;
	
	public int bad_num;
	
	public int lived_seer_num;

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
