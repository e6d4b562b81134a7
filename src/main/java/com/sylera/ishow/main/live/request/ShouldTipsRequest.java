/*
 * Queries App/Room ShouldTips for a room and maps the whole reply onto a SunFlowerResultBean, the
 * same type that SunFlowerAddRequest returns.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.SunFlowerResultBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "ShouldTips")
public class ShouldTipsRequest extends ApiRequest {
    public ShouldTipsRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        // Only the room id in params[0] is sent.
        map.put("room_user_id", params[0]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return JsonUtils.fromJson(json, SunFlowerResultBean.class);
    }
}
