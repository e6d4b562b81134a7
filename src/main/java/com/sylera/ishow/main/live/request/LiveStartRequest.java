/*
 * Sends a room id, a host and a vtoken to App/Room LiveStart; nothing is parsed from the reply.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "LiveStart")
public class LiveStartRequest extends ApiRequest {

    public LiveStartRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        map.put("host", params[1]);
        map.put("vtoken", params[2]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return null;
    }
}
