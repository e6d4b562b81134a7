/*
 * Posts a task assignment for one user and pulls the updated follower record out of the reply's
 * "follow_user" field.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/follow/assignTask")
public class AssignTaskRequest extends PostRequest {


    public AssignTaskRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String data) {
        return parseFollower(data);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", params[0]);
        hashMap.put("task", params[1]);
        return hashMap;
    }

    public FollowListInfo.Follower parseFollower(String data) {
        // Only "follow_user" is parsed. When it is missing, the empty-string default is handed on
        // to parseObject as is.
        String followerStr = JsonUtils.getStringOrDefault(data, "follow_user", "");
        return JsonUtils.parseObject(followerStr, FollowListInfo.Follower.class);
    }

}
