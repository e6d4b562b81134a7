/*
 * Requests a room's guard list from App/Room AthenaList and returns the list field deserialized as
 * GuardBean objects.
 */
package com.sylera.ishow.main.live.request;

import com.sylera.ishow.main.live.bean.GuardBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "App/Room", _do = "AthenaList")
public class AthenaListRequest extends ApiRequest {
    /**
     * Set at construction; this constructor calls the no-argument ApiRequest constructor, so no
     * ResponseListener is passed.
     */
    private String roomUserId;

    public AthenaListRequest(String room_user_id) {
        this.roomUserId = room_user_id;
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_user_id", roomUserId);
        return map;
    }

    @Override
    public Object parseData(String json) {
        // The declared return type is Object, so callers cast the result to List<GuardBean>.
        List<GuardBean> guardBeanList = JsonUtils.fromJsonList(JsonUtils.getJsonField(json, "list"), GuardBean.class);
        return guardBeanList;
    }
}
