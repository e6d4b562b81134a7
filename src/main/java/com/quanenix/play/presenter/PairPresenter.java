/*
 * Sends pairing requests and routes results to four shared listener fields, building a new request
 * object on each call. The listeners handle pair data, rules, rule-update confirmation, and
 * error-code dispatch for impression submission. Each listener checks the view before using it. A
 * failure is either toasted, mapped to a view callback, or dropped. Beyond these listeners the
 * presenter keeps no state, so overlapping calls share only the listeners.
 */
package com.quanenix.play.presenter;

import com.quanenix.play.controller.request.GetMyRuleRequest;
import com.quanenix.play.controller.request.PairingImpress;
import com.quanenix.play.controller.request.PairingLocationRequest;
import com.quanenix.play.controller.request.PairingUserList;
import com.quanenix.play.controller.request.SetPairingRule;
import com.quanenix.play.view.PairView;
import com.quanenix.play.model.PairModel;
import com.quanenix.play.model.RuleModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

public class PairPresenter extends BasePresenter<PairView> {

    /**
     * The data is shown before onPairLoaded fires, so the view already holds the new pair when it
     * hears that loading finished. The data is passed on even if it is null.
     */
    ResultListener<PairModel> pairCallback = new ResultListener<PairModel>() {
        @Override
        public void onSuccess(Response<PairModel> response) {
            if (getView() != null) {
                getView().showPair(response.getData());
                getView().onPairLoaded();
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };
    ResultListener<RuleModel> ruleCallback = new ResultListener<RuleModel>() {
        @Override
        public void onSuccess(Response<RuleModel> response) {
            if (getView() != null) {
                getView().showRule(response.getData());
            }
        }

        @Override
        public void onFailure(int code, String message) {

        }
    };
    ResultListener matchCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            if (getView() != null) {
                getView().onMatched();
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };
    /**
     * Success does nothing, so the outcome of createPair reaches the view only through failure
     * codes. Each of 999, 1000, 1001, 1002 and 1009 maps to its own callback. Any other code, or
     * any code after detach, is dropped without a toast.
     */
    ResultListener errorCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {

        }

        @Override
        public void onFailure(int code, String message) {
            if (getView() == null) {
                return;
            }
            if (code == 1000) {
                getView().onErrorCode1000();
            } else if (code == 1001) {
                getView().onErrorCode1001();
            } else if (code == 999) {
                getView().onErrorCode999();
            } else if (code == 1002) {
                getView().onErrorCode1002();
            } else if (code == 1009) {
                getView().onErrorCode1009();
            }
        }
    };

    /**
     * Each call builds a new request, and all of them report to the shared errorCallback.
     */
    public void createPair(String tagList, String id) {
        PairingImpress pairingImpressRequest = new PairingImpress(errorCallback);
        pairingImpressRequest.post(tagList, id);
    }

    public void loadPair() {
        PairingUserList pairingUserListRequest = new PairingUserList(pairCallback);
        pairingUserListRequest.post();
    }


    /**
     * Sends the location request without waiting on it; both success and failure are ignored.
     */
    public void clearState() {
        PairingLocationRequest pairingLocRequequest = new PairingLocationRequest(new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                //不需要处理
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        pairingLocRequequest.post();
    }

    public void loadRules() {
        GetMyRuleRequest getMyRuleRequest = new GetMyRuleRequest(ruleCallback);
        getMyRuleRequest.post();
    }

    /**
     * The two ints are sent as decimal strings: updatePair(1, 0) posts "1" and "0". Success
     * triggers onMatched, and failure is toasted.
     */
    public void updatePair(int st_rule, int st_photo) {
        SetPairingRule pairOptionRequest = new SetPairingRule(matchCallback);
        pairOptionRequest.post(String.valueOf(st_rule), String.valueOf(st_photo));
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }

}
