/*
 * Queries App/My Dou without parameters and returns the dou field of the reply.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/My", _do = "Dou")
public class DouRequest extends ApiRequest {

    public DouRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public Object parseData(String json) {
        // Whatever getJsonField returns is passed through as the parse result.
        return JsonUtils.getJsonField(json, "dou");
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        // The call has no request parameters and returns null rather than an empty map.
        return null;
    }
}
