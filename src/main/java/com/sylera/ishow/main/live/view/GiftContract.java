/*
 * Pairs a gift presenter with its view: the presenter loads gifts, sends a gift or fetches a
 * balance, and the view receives list, message, error, sent-gift and loading callbacks.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.model.Gift;
import com.sylera.ishow.model.SendGift;

import java.util.List;

public interface GiftContract {

    interface GiftPresenter{
        void loadGifts();

        /**
         * Every argument, amount included, is passed as a String, and converting it is left to the
         * implementation.
         */
        void sendGift(String roomUserId, String toUserId, String giftId, String amount, String swfGift, String sendFlag);

        void fetchDouBalance();
    }

    interface GiftView extends PresenterAttachedView{
        void showGiftList(List<Gift> list);

        void showMessage(String message);

        void showGiftError(String message);

        void showSendGift(SendGift sendGift);

        void showLoading();

        void hideLoading();
    }
}
