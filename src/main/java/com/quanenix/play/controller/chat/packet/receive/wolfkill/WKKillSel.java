/*
 * Packet pairing a kill_uid with a wolf_uid, with a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKKillSel extends BaseDataRecModel
{
	public int kill_uid;
	
	public int wolf_uid; //狼人uid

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
