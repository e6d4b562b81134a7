/*
 * Fetches token info from the getWxToken path with no parameter map and maps the full reply onto
 * WxTokenInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WxTokenInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("App/index/getWxToken")
public class WxTokenRequest extends PostRequest {
    public WxTokenRequest(ResultListener resultListener) {
        super(resultListener);
    }

    @Override
    public Object handleData(String result) {
        return parseWxTokenInfo(result);
    }

    public WxTokenInfo parseWxTokenInfo(String result){
        // The whole result string is mapped and no nested field is extracted first, so WxTokenInfo
        // is filled from the reply's top-level keys.
        return JsonUtils.parseObject(result,WxTokenInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
