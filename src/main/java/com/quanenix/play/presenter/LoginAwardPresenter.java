/*
 * Fetches the event index configuration and hands only its login_award part to the view. Null data
 * and failures are dropped silently, and the view is updated only while attached. The request is
 * created on first use and reused for each later load.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.request.EventIndexRequest;
import com.quanenix.play.callback.LoginAwardCallback;
import com.quanenix.play.model.HDConfigBean;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;

public class LoginAwardPresenter extends BasePresenter<LoginAwardCallback> {

    private EventIndexRequest loginAwardRequest;

    private ResultListener<HDConfigBean> loginAwardCallback = new ResultListener<HDConfigBean>() {
        @Override
        public void onSuccess(Response<HDConfigBean> response) {
            HDConfigBean config = response.getData();
            // A success without data is treated like a failure: the view receives nothing.
            if (null == config) {
                return;
            }
            if (isViewAttached()) {
                getView().showLoginAward(config.login_award);
            }
        }

        @Override
        public void onFailure(int code, String message) {

        }
    };

    public void loadLoginAward() {
        if (loginAwardRequest == null) {
            loginAwardRequest = new EventIndexRequest(loginAwardCallback);
        }
        loginAwardRequest.post();
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }
}
