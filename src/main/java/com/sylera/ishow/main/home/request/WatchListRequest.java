/*
 * Requests a page of the watch list from the App/My WatchList endpoint. buildParams needs two
 * arguments, page in args[0] and pnum in args[1], which WatchListPresenter supplies as decimal
 * strings. The reply's list section is mapped to HomeAnchor objects with no empty check first.
 */
package com.sylera.ishow.main.home.request;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "App/My", _do = "WatchList")
public class WatchListRequest extends ApiRequest {

    @Override
    public Object parseData(String string) {
        return parseAnchors(string);
    }

    public WatchListRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", args[0]);
        params.put("pnum", args[1]);
        return params;
    }

    public List<HomeAnchor> parseAnchors(String jsonData) {
        String room = JsonUtils.optJsonString(jsonData, "list", "");
        return JsonUtils.fromJsonList(room, HomeAnchor.class);
    }
}
