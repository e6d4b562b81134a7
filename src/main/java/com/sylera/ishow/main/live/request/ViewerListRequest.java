/*
 * Fetches one page of viewers for a room from ThirdSdk/Room ViewerList and maps the reply to a
 * WatchBean with Gson.
 */
package com.sylera.ishow.main.live.request;

import com.google.gson.Gson;
import com.sylera.ishow.main.live.bean.WatchBean;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Room", _do = "ViewerList")
public class ViewerListRequest extends ApiRequest {
    private String page, roomUserId;

    public ViewerListRequest(String roomUserId, String page) {
        this.roomUserId = roomUserId;
        this.page = page;
    }

    @Override
    public HashMap<String, String> buildParams(String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_user_id", roomUserId);
        map.put("page", page);
        // The page size is fixed at 30 per request, and the page number comes from the
        // constructor.
        map.put("pnum", "30");
        return map;
    }

    @Override
    public Object parseData(String json) {
        // Uses Gson directly instead of JsonUtils, so a malformed body makes fromJson throw
        // JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(json, WatchBean.class);
    }

}
