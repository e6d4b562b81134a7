/*
 * Sends the room id to ThirdSdk/Room UserLeave; the reply carries no parsed data.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Room", _do = "UserLeave")
public class UserLeaveRequest extends ApiRequest {

    public UserLeaveRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Only params[0], the room id, is sent.
        map.put("room_user_id", params[0]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseResult(json);
    }

    /**
     * Ignores json and always returns null, so listeners receive no payload.
     */
    public String parseResult(String json) {
        return null;
    }

}
