/*
 * Vote result holding WKVoteUsers entries, the same_user array, vote_status, timing values,
 * add_icon and a tips string, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

public class WKVoteResult extends BaseDataRecModel
{

	public List<WKVoteUsers> vote_list; //投票列表

	public int[] same_user;
	
	public int vote_status;
	
	public int show_time; //展示时间
	
	public int add_icon;

	public int same_time;
	
	public String tips;
	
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
