/*
 * Callback that reports which gift was picked, with its position.
 */
package com.sylera.ishow.callback;

import com.sylera.ishow.model.Gift;

public interface GiftSelectListener {

    /**
     * 礼物选择监听
     */
    void onGiftSelected(int position, Gift gift);
}
