/*
 * Loads the gift list, sends a gift and reads the balance, each through its own request whose
 * listener reports back to the GiftView given in the constructor. The constructor attaches this
 * presenter to that view, so the view holds it before any load starts. A response code of 1 counts
 * as success in every reply handler.
 */
package com.sylera.ishow.main.live.presenter;

import java.util.List;

import com.sylera.ishow.main.live.request.DouRequest;
import com.sylera.ishow.main.live.request.GiftBagRequest;
import com.sylera.ishow.main.live.request.SendGiftRequest;
import com.sylera.ishow.main.live.view.GiftContract;
import com.sylera.ishow.model.SendGift;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

public class GiftPresenter implements GiftContract.GiftPresenter {
    private GiftContract.GiftView view;

    public GiftPresenter(GiftContract.GiftView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void loadGifts() {
        view.showLoading();
        new GiftBagRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // hideLoading is called here only on a non-1 code or a transport error; the code 1
                // branch passes the list to showGiftList alone.
                if (response.getCode() == 1) {
                    view.showGiftList((List) response.getData());
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
            }
        }).execute();
    }

    @Override
    public void sendGift(String roomUserId, String toUserId, String giftId, String amount, String swfGift, String sendFlag) {
        new SendGiftRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 1) {
                    view.showSendGift((SendGift) response.getData());
                } else {
                    // Non-1 codes show the server's info text, while transport errors reaching
                    // onError show msg instead.
                    view.showMessage(response.getInfo());
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage(msg);
            }
        }, roomUserId, toUserId, giftId, amount, swfGift, sendFlag).send();
    }

    @Override
    public void fetchDouBalance() {
        new DouRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 1) {
                    // The balance string from a code 1 reply goes to showGiftError; other codes
                    // and all errors are dropped without any view call.
                    view.showGiftError((String) response.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }).send();
    }
}
