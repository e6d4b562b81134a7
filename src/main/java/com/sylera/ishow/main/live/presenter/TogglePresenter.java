/*
 * Sends uid and a flag through CollectUserRequest and reports the outcome to a ResultView. On code
 * 1 the view is told the flag that was sent, not a value from the reply: "1" gives
 * showResult(true) and any other flag false. Other codes and errors are toasted.
 */
package com.sylera.ishow.main.live.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.request.CollectUserRequest;
import com.sylera.ishow.main.live.view.ResultView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

public class TogglePresenter extends ModelHolder<ResultView> {
    public void checkFlag(String uid, String flag) {
        new CollectUserRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                if (response.getCode() == 1) {
                    if ("1".equals(flag)) {
                        getModel().showResult(true);
                    } else {
                        getModel().showResult(false);
                    }
                } else {
                    getModel().showToast(response.getInfo());
                }
            }

            @Override
            public void onError(int code, String msg) {
                getModel().showToast(msg);
            }
        }).executeWithParams(uid, flag);
    }
}
