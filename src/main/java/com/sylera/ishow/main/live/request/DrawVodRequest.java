/*
 * Sends a room id and a self value to App/Room DrawVod and discards the reply body.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "DrawVod")
public class DrawVodRequest extends ApiRequest {

    public DrawVodRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        map.put("self", params[1]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return null;
    }
}
