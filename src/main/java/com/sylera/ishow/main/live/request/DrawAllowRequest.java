/*
 * Sends a room id, a draw id and an actype to App/Room DrawAllow and ignores the reply body.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "DrawAllow")
public class DrawAllowRequest extends ApiRequest {

    public DrawAllowRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        map.put("draw_id", params[1]);
        map.put("actype", params[2]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return null;
    }
}
