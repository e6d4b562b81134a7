/*
 * Speaking-turn packet with the speaker's uid and pos, a talk_time, a talk_key, an is_dead flag
 * and the can_join array, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKStartVoice extends BaseDataRecModel
{
	public int is_dead; //死亡人是否可以发言

	public int talk_uid;

	public int pos;

	public int talk_time;

	public String talk_key;
	
	public int[] can_join;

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
