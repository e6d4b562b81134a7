/*
 * Requests App/Room LiveInit for a room and maps the entire reply body onto a LiveInitBean.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.LiveInitBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "LiveInit")
public class LiveInitRequest extends ApiRequest {

    public LiveInitRequest(ResponseListener responseListener) {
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
        return parseLiveInit(json);
    }

    /**
     * 解析直播初始化接口
     */
    public LiveInitBean parseLiveInit(String json) {
        // The whole JSON text is deserialized here, not a single extracted field, so LiveInitBean
        // fields must match the top-level keys of the reply.
        LiveInitBean lc = JsonUtils.fromJson(json, LiveInitBean.class);
        return lc;
    }

}
