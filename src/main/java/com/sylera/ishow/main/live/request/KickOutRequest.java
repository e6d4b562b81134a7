/*
 * Sends a room id and a target user id to ThirdSdk/Room KickOut; the reply body is not parsed.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Room", _do = "KickOut")
public class KickOutRequest extends ApiRequest {

    public KickOutRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        map.put("to_user_id", params[1]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return null;
    }
}
