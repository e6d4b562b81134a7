/*
 * Starts a live by sending rid, host and vtoken. Success switches the LiveStateView to the started
 * state and an error to the stopped state, each followed by a toast of the server text.
 */
package com.sylera.ishow.main.live.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.request.LiveStartRequest;
import com.sylera.ishow.main.live.view.LiveStateView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

public class SubmitPresenter extends ModelHolder<LiveStateView> {
    ResponseListener callback = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            // The response code is not checked, so any reply that reaches onSuccess shows the live
            // as started.
            getModel().showLiveStart();
            getModel().showToast(response.getInfo());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showLiveStop();
            getModel().showToast(msg);
        }
    };

    public void submitForm(String rid, String host, String vtoken) {
        new LiveStartRequest(callback).executeWithParams(rid, host, vtoken);
    }
}
