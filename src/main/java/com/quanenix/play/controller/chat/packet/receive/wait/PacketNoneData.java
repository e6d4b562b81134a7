/*
 * Packet with no payload fields of its own, marked by a null key and type 3.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class PacketNoneData extends BaseDataRecModel
{

	@Override
	public String getKey()
	{
		return null;
	}

	@Override
	public int getType()
	{
		return 3;
	}

}
