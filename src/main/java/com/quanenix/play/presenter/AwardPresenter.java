/*
 * Claims a login gold reward by posting one request and reporting the outcome. The server's info
 * text or error message is always toasted. Only a success that arrives while a view is still
 * attached also tells the view that the award was claimed.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.request.EvLoginGoldRequest;
import com.quanenix.play.callback.AwardCallback;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

public class AwardPresenter extends BasePresenter<AwardCallback> {

    private EvLoginGoldRequest awardRequest;

    /**
     * The toast comes before the view check, so the user still sees the server's message after the
     * view has detached.
     */
    private ResultListener awardCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());//领取成功
            if (getView() == null) {
                return;
            }
            getView().onGetAwardSuccess();
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);//领取失败
        }
    };

    /**
     * The request is built on the first call and reused afterwards, so every claim goes through
     * one request object and this one listener.
     */
    public void claimAward() {
        if (awardRequest == null) {
            awardRequest = new EvLoginGoldRequest(awardCallback);
        }
        awardRequest.post();
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }
}
