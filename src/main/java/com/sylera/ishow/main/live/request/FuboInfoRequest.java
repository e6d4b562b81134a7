/*
 * Fetches the fubo_info section for a room from App/Room FuboInfo and maps it to a SubAuthorBean.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.SubAuthorBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;

@Method(_action = "App/Room", _do = "FuboInfo")
public class FuboInfoRequest extends ApiRequest {
    public FuboInfoRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_user_id", params[0]);
        return map;
    }

    @Override
    public Object parseData(String json) {
        return parseFuboInfo(json);
    }

    /**
     * Deserializes only the nested fubo_info value, not the whole reply, so top-level fields of
     * the response never reach the bean.
     */
    public SubAuthorBean parseFuboInfo(String json) {
        SubAuthorBean authorBean = JsonUtils.fromJson(JsonUtils.optJsonString(json, "fubo_info", ""), SubAuthorBean.class);
        return authorBean;
    }
}
