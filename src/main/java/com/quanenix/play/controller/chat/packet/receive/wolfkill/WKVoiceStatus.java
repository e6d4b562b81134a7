/*
 * Packet pairing an int voice status with a uid, using a null key and type 0.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKVoiceStatus extends BaseDataRecModel
{

	public int status;

	public int uid;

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
