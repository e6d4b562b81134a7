/*
 * Fetches commission page data with no parameter map and maps the whole reply onto
 * CommissionPageInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.CommissionPageInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/userMoney/commission")
public class CommissionRequest extends PostRequest {

    public CommissionRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String result) {
        return parseCommissionPageInfo(result);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }

    public CommissionPageInfo parseCommissionPageInfo(String result) {
        // Unlike the list requests, no field is extracted first: the entire result string is
        // handed to parseObject.
        return JsonUtils.parseObject(result, CommissionPageInfo.class);
    }

}
