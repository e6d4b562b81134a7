/*
 * Fetches one page of recommended anchors: buildParams sends args[0] under page, and parseData
 * maps the list section of the reply to HomeAnchor objects for RecommendPresenter.
 */
package com.sylera.ishow.main.home.request;

import android.text.TextUtils;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;

import java.util.HashMap;
import java.util.List;

@Method(_action = "ThirdSdk/Layout", _do = "Recommend")
public class RecommendRequest extends ApiRequest {

    @Override
    public Object parseData(String string) {
        return parseAnchors(string);
    }

    public RecommendRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", args[0]);
        return params;
    }

    public List<HomeAnchor> parseAnchors(String string) {
        String list = JsonUtils.optJsonString(string, "list", "");
        // A missing list section gives null rather than an empty list; RecommendPresenter hands
        // this value to showList as is.
        if (TextUtils.isEmpty(list)) {
            return null;
        }
        return JsonUtils.fromJsonList(list, HomeAnchor.class);
    }
}
