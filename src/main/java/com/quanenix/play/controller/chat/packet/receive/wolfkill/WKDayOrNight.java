/*
 * Fieldless packet keyed by "is_day" with type 1; WKDayNight declares a field of that same name as
 * an int.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WKDayOrNight extends BaseDataRecModel
{

	@Override
	public String getKey()
	{
		return "is_day";
	}

	@Override
	public int getType()
	{
		return 1;
	}

}
