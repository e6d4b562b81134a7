/*
 * Sends a collect action for a user to ThirdSdk/Main CollectUser and returns the collect field of
 * the reply as a string.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Main", _do = "CollectUser")
public class CollectUserRequest extends ApiRequest {

    public CollectUserRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("to_user_id", params[0]);
        map.put("actype", params[1]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseResult(json);
    }

    /**
     * Falls back to an empty string when collect is absent.
     */
    public String parseResult(String json) {
        return JsonUtils.optJsonString(json, "collect", "");
    }
}
