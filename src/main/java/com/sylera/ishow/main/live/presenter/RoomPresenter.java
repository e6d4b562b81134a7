/*
 * Loads a room's rank list into FransRankView with a loading indicator around the request, and
 * sends a toggle request whose result the view is told about. Both requests report a non-1 code
 * through the server's info text.
 */
package com.sylera.ishow.main.live.presenter;

import java.util.List;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.request.CollectUserRequest;
import com.sylera.ishow.main.live.request.RankTopRequest;
import com.sylera.ishow.main.live.view.FransRankView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

public class RoomPresenter extends ModelHolder<FransRankView> {
    /**
     * hidenLoading is called in onSuccess, before the code check, so it runs for code 1 and
     * for other codes alike. It is also called in onError.
     */
    public void loadList(String rid, String type) {
        getModel().showLoading("加载");
        // Code 1 data is cast to a raw List for showFransRanks; other codes show the info text
        // through showError.
        new RankTopRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                getModel().hidenLoading();
                if (response.getCode() == 1) {
                    getModel().showFransRanks((List) response.getData());
                } else {
                        getModel().showError(response.getInfo());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    getModel().hidenLoading();
                    getModel().showError(msg);
                }
            }, rid, type).send();
        }

        /**
         * Sends rid and flag through CollectUserRequest. On code 1 the view gets the flag that was
         * sent, not a value read from the reply: "1" gives showResult(true) and any other value
         * false. Other codes and errors are toasted.
         */
        public void checkFlag(String rid, String flag) {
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
            }).executeWithParams(rid, flag);
        }
    }
