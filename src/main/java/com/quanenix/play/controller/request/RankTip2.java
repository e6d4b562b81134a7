/*
 * Posts a ranking id and type and returns only the "tips" field of the reply as a string.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/rank/tip")
public class RankTip2 extends PostRequest {

    @Override
    public Object handleData(String data) {
        return parseTip(data);
    }

    public RankTip2(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> values = new HashMap<>();
        // Same positional values as RankList2: params[0] is the id and params[1] the type.
        values.put("id", params[0]);
        values.put("type", params[1]);
        return values;
    }

    public String parseTip(String data) {
        // Uses getJsonString without a fallback, unlike the getStringOrDefault reads in RankList2.
        return JsonUtils.getJsonString(data, "tips");
    }
}
