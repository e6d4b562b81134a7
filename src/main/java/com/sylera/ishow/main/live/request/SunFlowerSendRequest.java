/*
 * API request sending the room owner id, per the @Method annotation's action and do values.
 * buildParams maps the first parameter to room_user_id. parseData logs the raw response and turns
 * the JSON into a SunFlowerResultBean.
 */
package com.sylera.ishow.main.live.request;

import android.util.Log;

import com.sylera.ishow.main.live.bean.SunFlowerResultBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Room", _do = "SunFlowerSend")
public class SunFlowerSendRequest extends ApiRequest {
    public SunFlowerSendRequest(ResponseListener resultListener) {
        super(resultListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        // At least one parameter is required, or this throws ArrayIndexOutOfBoundsException; any
        // extra parameters are ignored.
        hashMap.put("room_user_id", params[0]);
        return hashMap;
    }

    @Override
    public Object parseData(String resultData) {
        Log.d("resultData", resultData);
        return JsonUtils.fromJson(resultData, SunFlowerResultBean.class);
    }
}
