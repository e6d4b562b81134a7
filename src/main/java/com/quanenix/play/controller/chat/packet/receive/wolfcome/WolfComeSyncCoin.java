/*
 * Fieldless packet whose key is "coin" with type 1, the same type that WolfComeStartBet pairs with
 * "bet_time".
 */
package com.quanenix.play.controller.chat.packet.receive.wolfcome;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class WolfComeSyncCoin extends BaseDataRecModel
{
	@Override
	public String getKey()
	{
		return "coin";
	}

	@Override
	public int getType()
	{
		return 1;
	}

}
