/*
 * Sends the value in args[0] under type to the iconClick endpoint and maps the list section of the
 * reply to HomeAnchor objects. Unlike the page requests, it runs no empty check before
 * fromJsonList, so a missing list reaches it as an empty string. buildParams needs at least one
 * argument, or args[0] throws.
 */
package com.sylera.ishow.main.home.request;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "ThirdSdk/Main", _do = "iconClick")
public class IconClickRequest extends ApiRequest {

    @Override
    public Object parseData(String string) {
        return parseAnchors(string);
    }

    public IconClickRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", args[0]);
        return params;
    }

    public List<HomeAnchor> parseAnchors(String jsonData) {
        String room = JsonUtils.optJsonString(jsonData, "list", "");
        return JsonUtils.fromJsonList(room, HomeAnchor.class);
    }
}
