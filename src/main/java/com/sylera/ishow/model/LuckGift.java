/*
 * Gift subtype adding no state; toGiftList copies LuckGifts into a new Gift list, which is empty
 * for null or empty input.
 */
package com.sylera.ishow.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 幸运礼物对象
 */
public class LuckGift extends Gift {

	public static ArrayList<Gift> toGiftList(
			Collection<LuckGift> luckGifts) {
		if (luckGifts != null && luckGifts.size() > 0) {
			return new ArrayList<Gift>(luckGifts);
		} else {
			return new ArrayList<Gift>();
		}
	}

}
