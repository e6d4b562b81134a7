/*
 * Vote start carrying a vote_key, a vote_time, the arrays can_sel and can_vote, and an is_pk flag,
 * with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKStartVote extends BaseDataRecModel
{

	public String vote_key;

	public int vote_time;

	public int[] can_sel;

	public int[] can_vote; // 谁可以投票

	public int is_pk;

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
