/*
 * Posts an award claim for one user id and pulls the updated follower record out of the reply's
 * "follow_user" field.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/follow/receiveAward")
public class ReceiveAwardRequest extends PostRequest {


    public ReceiveAwardRequest(ResultListener listener) {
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

        return hashMap;
    }

    public FollowListInfo.Follower parseFollower(String data) {
        // Uses the same extraction as AssignTaskRequest: only "follow_user" is parsed, and a
        // missing field passes "" to parseObject.
        String followStr = JsonUtils.getStringOrDefault(data, "follow_user", "");
        return JsonUtils.parseObject(followStr, FollowListInfo.Follower.class);
    }

}
