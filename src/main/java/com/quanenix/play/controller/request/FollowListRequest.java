/*
 * Requests a user's follow list by user id and maps the whole reply onto a FollowListInfo object.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/follow/followList")
public class FollowListRequest extends PostRequest {


    public FollowListRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseFollowList(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", params[0]);
        return hashMap;
    }

    public FollowListInfo parseFollowList(String data) {
        // AssignTaskRequest and ReceiveAwardRequest pick out "follow_user", but this method parses
        // the full body. FollowListInfo's fields must therefore line up with the top-level keys.
        return JsonUtils.parseObject(data, FollowListInfo.class);
    }

}
