/*
 * Base for screens that load one object through a request built by a subclass: createRequest
 * supplies the ApiRequest for a type, and load or loadType attach the shared callback and send it.
 * Code 1 goes to showData, while other codes and errors go to showMessage.
 */
package com.sylera.ishow.main.live.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.view.ObjectResultView;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

public abstract class LoadPresenter extends ModelHolder<ObjectResultView> {
    private ResponseListener callback = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            if (response.getCode() == 1) {
                getModel().showData(response.getData());
            } else {
                getModel().showMessage(response.getInfo());
            }
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showMessage(msg);
        }
    };

    public void load() {
        // load is the same as loadType with type 1.
        ApiRequest request = createRequest(1);
        request.setListener(callback);
        request.send();
    }

    public void loadType(int type){
        ApiRequest request = createRequest(type);
        request.setListener(callback);
        request.send();
    }

    public abstract ApiRequest createRequest(int type);
}
