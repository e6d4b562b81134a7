/*
 * Sends the room id to App/Room LiveStop and returns the time field of the reply as a string.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "LiveStop")
public class LiveStopRequest extends ApiRequest {

    public LiveStopRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("room_user_id", params[0]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseTime(json);
    }

    /**
     * Gives the empty-string fallback when time is missing, so callers cannot tell a missing value
     * from an empty one.
     */
    public String parseTime(String json) {
        return JsonUtils.optJsonString(json, "time", "");
    }
}
