/*
 * Fetches cash display data with no parameter map and maps the full reply onto MyCashInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.MyCashInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/userMoney/cashShow")
public class MyCashShowRequest extends PostRequest {


    public MyCashShowRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public Object handleData(String result) {
        return parseMyCashInfo(result);
    }

    public MyCashInfo parseMyCashInfo(String result){
        // The top-level reply is mapped directly; no nested field is extracted first, so
        // MyCashInfo is filled from the reply's top-level keys.
        return JsonUtils.parseObject(result, MyCashInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
