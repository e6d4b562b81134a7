/*
 * Requests ranking data on the follow path and maps the whole reply onto a FollowRank object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.FollowRank;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/follow/rankList")
public class FollowRankRequest extends PostRequest {


    public FollowRankRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseFollowRank(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", params[0]);
        return hashMap;
    }

    public FollowRank parseFollowRank(String data) {
        // Parses the full body rather than a named sub-field.
        return JsonUtils.parseObject(data, FollowRank.class);
    }
}
