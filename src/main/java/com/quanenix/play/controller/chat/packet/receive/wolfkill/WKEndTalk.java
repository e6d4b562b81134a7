/*
 * Packet naming a uid and whether that player is dead, using a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKEndTalk extends BaseDataRecModel
{

	public int uid;
	
	public int is_dead; //是否死亡 0:否 1:是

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
