/*
 * Sends args[0] under key to the Search endpoint and maps the list section of the reply to
 * HomeAnchor objects; SearchPresenter passes its search text here. No empty check runs before
 * fromJsonList, so a reply without a list section reaches it as an empty string.
 */
package com.sylera.ishow.main.home.request;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "ThirdSdk/Layout", _do = "Search")
public class SearchRequest extends ApiRequest {

    @Override
    public Object parseData(String string) {
        return parseAnchors(string);
    }

    public SearchRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", args[0]);
        return params;
    }

    public List<HomeAnchor> parseAnchors(String jsonData) {
        String room = JsonUtils.optJsonString(jsonData, "list", "");
        return JsonUtils.fromJsonList(room, HomeAnchor.class);
    }
}
